/*
 * Shows one of three scoring tools. The INT_EXTRA_TYPE extra picks the nav title from TITLES, and
 * the STRING_EXTRA_NAME extra is written as-is into tvContent.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.os.Bundle;

import com.veldalin.yanxin.R;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;

/**
 * The scoring tools: type 0 姓名打分, 1 五格测名, 2 八字测名, for the name passed in.
 */
public class ToolsDaFenActivity extends BaseActivity {
    public static final String INT_EXTRA_TYPE = "INT_EXTRA_TYPE";
    public static final String STRING_EXTRA_NAME = "STRING_EXTRA_NAME";
    /**
     * Indexed by the type extra, which defaults to 0, so a missing extra shows the first title.
     * Callers must pass 0, 1 or 2.
     */
    static final String[] TITLES = {"姓名打分", "五格测名", "八字测名"};
    @SNInjectElement(id = R.id.tvContent)
    SNElement tvContent;

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle(TITLES[getIntent().getIntExtra(INT_EXTRA_TYPE, 0)]);
        navTitleBar.showNavBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvContent.text(getIntent().getStringExtra(STRING_EXTRA_NAME));
    }

    @Override
    public int onLayout() {
        return R.layout.activity_text;
    }
}
