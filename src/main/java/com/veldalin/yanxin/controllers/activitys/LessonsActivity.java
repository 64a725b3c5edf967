package com.veldalin.yanxin.controllers.activitys;

import com.veldalin.yanxin.R;

public class LessonsActivity extends BaseActivity {
    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("课程");
        navTitleBar.showNavBack();
    }

    public static void open(BaseActivity activity) {
        activity.startActivityAnimate(LessonsActivity.class);
    }

    @Override
    public int onLayout() {
        return R.layout.activity_text;
    }
}
