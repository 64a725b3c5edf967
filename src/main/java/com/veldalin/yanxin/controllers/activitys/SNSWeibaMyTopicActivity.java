package com.veldalin.yanxin.controllers.activitys;

import com.veldalin.yanxin.R;

public class SNSWeibaMyTopicActivity extends BaseActivity {
    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("我的话题");
        navTitleBar.showNavBack();
    }

    @Override
    public int onLayout() {
        return R.layout.activity_text;
    }
}
