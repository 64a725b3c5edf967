/*
 * Shows the nav bar with a back button and a fixed title over activity_text; this class fills in
 * nothing else.
 */
package com.veldalin.yanxin.controllers.activitys;

import com.veldalin.yanxin.R;

public class ToolsLunMingActivity extends BaseActivity {
    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("称骨论命");
        navTitleBar.showNavBack();
    }

    @Override
    public int onLayout() {
        return R.layout.activity_text;
    }
}
