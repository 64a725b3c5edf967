package com.veldalin.yanxin.controllers.activitys;

import com.veldalin.yanxin.R;

public class MyLessonActivity extends BaseActivity {
    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("我的课程");
        navTitleBar.showNavBack();
    }

    public static void open(BaseActivity activity) {
        activity.startActivityAnimate(MyLessonActivity.class);
    }

    @Override
    public int onLayout() {
        return R.layout.activity_text;
    }
}
