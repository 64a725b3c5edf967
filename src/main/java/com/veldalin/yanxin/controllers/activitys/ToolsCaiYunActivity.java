/*
 * Shows a back button and a fixed title over the shared activity_text layout; this class fills in
 * no content.
 */
package com.veldalin.yanxin.controllers.activitys;

import com.veldalin.yanxin.R;

public class ToolsCaiYunActivity extends BaseActivity {
    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("三世财运");
        navTitleBar.showNavBack();
    }

    @Override
    public int onLayout() {
        return R.layout.activity_text;
    }
}
