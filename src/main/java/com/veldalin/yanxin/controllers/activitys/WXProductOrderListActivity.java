/*
 * Presents two order lists under one tab bar: goods orders in the first tab and name orders in the
 * second. onCreate registers a fragment class for each tab index, labels the two tab items, and
 * only then selects index 0, so the goods list is shown first.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.os.Bundle;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.fragments.MyGoodsOrderFragment;
import com.veldalin.yanxin.controllers.fragments.MyNameOrderFragment;
import com.sn.annotation.SNInjectElement;
import com.sn.controlers.slidingtab.underlinetab.SNUnderLineTabItem;
import com.sn.main.SNElement;
import com.sn.main.SNManager;

/**
 * My orders: goods orders and name orders.
 */
public class WXProductOrderListActivity extends BaseActivity {
    @SNInjectElement(id = R.id.tabBar)
    SNElement tabBar;
    @SNInjectElement(id = R.id.tabItemOne)
    SNElement tabItemOne;
    @SNInjectElement(id = R.id.tabItemTwo)
    SNElement tabItemTwo;

    public static void open(SNManager $) {
        $.startActivity(WXProductOrderListActivity.class, 0);
    }

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("我的订单");
        navTitleBar.showNavBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 0 gets the goods fragment and index 1 the name fragment. This matches the labels
        // set on tabItemOne and tabItemTwo below.
        tabBar.contentItem(MyGoodsOrderFragment.class, 0);
        tabBar.contentItem(MyNameOrderFragment.class, 1);
        tabItemOne.toView(SNUnderLineTabItem.class).setText("商品订单");
        tabItemTwo.toView(SNUnderLineTabItem.class).setText("起名订单");
        // This runs after both items are registered, so the content for index 0 exists when it is
        // selected.
        tabBar.currentItem(0);
    }

    @Override
    public int onLayout() {
        return R.layout.activity_two_tabs;
    }
}
