/*
 * Shows one product that open() turns into JSON with Gson and stores in the intent. onCreate
 * parses that JSON back, fills the name, price and picture, then hands the whole model to
 * ProductSelectView. Any start of this activity other than open() must supply the same extra.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.views.ProductSelectView;
import com.veldalin.yanxin.models.WXProductModel;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;
import com.sn.main.SNManager;

/**
 * A product: name, price, picture and its specs.
 */
public class WXProductDetailActivity extends BaseActivity {
    static final String STRING_EXTRA_PRODUCT = "STRING_EXTRA_PRODUCT";
    @SNInjectElement(id = R.id.ivPicture)
    SNElement ivPicture;
    @SNInjectElement(id = R.id.tvName)
    SNElement tvName;
    @SNInjectElement(id = R.id.tvPrice)
    SNElement tvPrice;
    @SNInjectElement(id = R.id.productSelect)
    SNElement productSelect;

    /**
     * The product travels as a JSON string, so every field the page needs must survive a Gson
     * round trip.
     */
    public static void open(SNManager $, WXProductModel product) {
        $.startActivity(new Intent($.getContext(), WXProductDetailActivity.class)
                .putExtra(STRING_EXTRA_PRODUCT, new Gson().toJson(product)), 0);
    }

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("商品详情");
        navTitleBar.showNavBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new model is built from the JSON rather than using the caller's instance, so changes
        // made here are not seen by the row that opened the page.
        WXProductModel product = new Gson().fromJson(getIntent().getStringExtra(STRING_EXTRA_PRODUCT), WXProductModel.class);
        tvName.text(product.getName());
        // The price is shown after a currency sign exactly as getPrice returns it, with no
        // formatting.
        tvPrice.text("￥" + product.getPrice());
        ivPicture.image(product.getPicture());
        productSelect.toView(ProductSelectView.class).setModel(product);
    }

    @Override
    public int onLayout() {
        return R.layout.activity_product_detail;
    }
}
