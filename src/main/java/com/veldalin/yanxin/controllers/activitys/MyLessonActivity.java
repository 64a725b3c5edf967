/*
 * Reuses LessonsActivity's rows, nav bar and row click, changing only the title and the data
 * source.
 */
package com.veldalin.yanxin.controllers.activitys;

import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;

/**
 * The logged-in user's lessons, shown and opened as all lessons are.
 */
public class MyLessonActivity extends LessonsActivity {
    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        // Set after super, so it replaces the title LessonsActivity set.
        navTitleBar.showNavTitle("我的课程");
    }

    public static void open(BaseActivity activity) {
        activity.startActivityAnimate(MyLessonActivity.class);
    }

    @Override
    void load(int page, AsyncManagerListener listener) {
        // Same page-based paging as all lessons, but from the user's own lesson list.
        ManagerFactory.instance($).createWX3Manager().getUserLessons(page, listener);
    }
}
