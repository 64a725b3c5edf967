/*
 * Base data returned by the data API: shop page URLs, gold exchange options and recharge entries.
 */
package com.veldalin.yanxin.models;

import java.util.List;

public class DataAppModel extends BaseModel {
    DataShop dataShop;
    List<DataGoldExchangeModel> goldExchanges;
    List<String> recharges;

    public DataShop getDataShop() {
        return dataShop;
    }

    public List<DataGoldExchangeModel> getGoldExchanges() {
        return goldExchanges;
    }

    public List<String> getRecharges() {
        return recharges;
    }

    /**
     * Shop page templates; coupon is filled by DashiManager.parse before it is opened.
     */
    public static class DataShop {
        String home;
        String order;
        String coupon;

        public String getHome() {
            return home;
        }

        public String getOrder() {
            return order;
        }

        public String getCoupon() {
            return coupon;
        }
    }
}
