/*
 * Opens the gold tab bar from its layout at the tab index given in INT_EXTRA_INDEX, under a titled
 * nav bar.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.os.Bundle;

import com.veldalin.yanxin.R;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;

/**
 * Gold screen: 任务, 兑换 and 充值 tabs, opened at INT_EXTRA_INDEX.
 */
public class MeGoldTaskActivity extends BaseActivity {
    /**
     * Public, so callers can choose the starting tab.
     */
    public static final String INT_EXTRA_INDEX = "INT_EXTRA_INDEX";
    @SNInjectElement(id = R.id.tabBar)
    SNElement tabBar;

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("金币");
        navTitleBar.showNavBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntExtra returns 0 when the extra is absent, so the first tab opens by default.
        tabBar.currentItem(getIntent().getIntExtra(INT_EXTRA_INDEX, 0));
    }

    @Override
    public int onLayout() {
        return R.layout.activity_gold_task;
    }
}
