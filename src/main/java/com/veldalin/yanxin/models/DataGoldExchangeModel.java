/*
 * One gold exchange option: its title and gold amount.
 */
package com.veldalin.yanxin.models;

public class DataGoldExchangeModel extends BaseModel {
    String title;
    int gold;

    public String getTitle() {
        return title;
    }

    public int getGold() {
        return gold;
    }
}
