/*
 * Shows the nav bar with a back button and a fixed title over activity_text; this class sets no
 * text.
 */
package com.veldalin.yanxin.controllers.activitys;

import com.veldalin.yanxin.R;

public class ToolsChongMingActivity extends BaseActivity {
    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("重名查询");
        navTitleBar.showNavBack();
    }

    @Override
    public int onLayout() {
        return R.layout.activity_text;
    }
}
