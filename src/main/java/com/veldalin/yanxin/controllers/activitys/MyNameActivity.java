package com.veldalin.yanxin.controllers.activitys;

import com.veldalin.yanxin.R;

public class MyNameActivity extends BaseActivity {
    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("我的名字");
        navTitleBar.showNavBack();
    }

    @Override
    public int onLayout() {
        return R.layout.activity_text;
    }
}
