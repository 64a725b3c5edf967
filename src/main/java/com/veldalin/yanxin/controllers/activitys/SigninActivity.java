/*
 * Shows the nav bar with a back button and a fixed title over the shared activity_text layout;
 * this class sets no content.
 */
package com.veldalin.yanxin.controllers.activitys;

import com.veldalin.yanxin.R;

public class SigninActivity extends BaseActivity {
    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("每日签到");
        navTitleBar.showNavBack();
    }

    @Override
    public int onLayout() {
        return R.layout.activity_text;
    }
}
