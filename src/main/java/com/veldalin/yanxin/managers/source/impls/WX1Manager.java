/*
 * Fetches product categories, products by category, a single product and banners, each through
 * BaseManager.get with the matching model type. Calls without an argument request the template
 * constant as it is.
 */
package com.veldalin.yanxin.managers.source.impls;

import com.veldalin.yanxin.cores.configs.APIConfig;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.IWX1Manager;
import com.veldalin.yanxin.models.WXBannerModel;
import com.veldalin.yanxin.models.WXProductCateModel;
import com.veldalin.yanxin.models.WXProductModel;
import com.sn.main.SNManager;

public class WX1Manager extends BaseManager implements IWX1Manager {
    public WX1Manager(SNManager $) {
        super($);
    }

    @Override
    public void getCates(AsyncManagerListener listener) {
        get(APIConfig.VELDALIN_API_W1_CATES, listOf(WXProductCateModel.class), listener);
    }

    /**
     * Encodes catid before substitution and expects a WXProductModel list.
     */
    @Override
    public void getAllProducts(String catid, AsyncManagerListener listener) {
        get($.util.strFormat(APIConfig.VELDALIN_API_W3_ALLPRODUCTS, enc(catid)), listOf(WXProductModel.class), listener);
    }

    /**
     * Returns one WXProductModel rather than a list, for the encoded product id.
     */
    @Override
    public void getProduct(String pid, AsyncManagerListener listener) {
        get($.util.strFormat(APIConfig.VELDALIN_API_W1_PRODUCT, enc(pid)), WXProductModel.class, listener);
    }

    @Override
    public void getBanners(AsyncManagerListener listener) {
        get(APIConfig.VELDALIN_API_W1_BANNERS, listOf(WXBannerModel.class), listener);
    }
}
