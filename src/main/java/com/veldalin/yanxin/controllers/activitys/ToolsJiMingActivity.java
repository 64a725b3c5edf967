/*
 * Shows a back button and a fixed title over the shared activity_text layout; no content is set
 * here.
 */
package com.veldalin.yanxin.controllers.activitys;

import com.veldalin.yanxin.R;

public class ToolsJiMingActivity extends BaseActivity {
    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("吉名");
        navTitleBar.showNavBack();
    }

    @Override
    public int onLayout() {
        return R.layout.activity_text;
    }
}
