/*
 * Fills a product row's name, price and picture from its WXProductModel. It sets a click on the
 * whole row view that opens WXProductDetailActivity for that product.
 */
package com.veldalin.yanxin.controllers.injects;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.activitys.WXProductDetailActivity;
import com.veldalin.yanxin.models.WXProductModel;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

/**
 * A product row; a tap opens the product's detail.
 */
public class TabMasterAdapterInject extends SNAdapterViewInject {
    @SNInjectElement(id = R.id.ivProductImg)
    SNElement ivProductImg;
    @SNInjectElement(id = R.id.tvProductName)
    SNElement tvProductName;
    @SNInjectElement(id = R.id.tvProductPrice)
    SNElement tvProductPrice;

    @Override
    public void onInjectUI() {
        // Declared final so the click listener captures the model bound in this call. The listener
        // is replaced on every bind, so a reused row always opens its latest product.
        final WXProductModel product = getData(WXProductModel.class);
        tvProductName.text(product.getName());
        tvProductPrice.text("￥" + product.getPrice());
        ivProductImg.image(product.getPicture());
        getView().click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                WXProductDetailActivity.open($, product);
            }
        });
    }
}
