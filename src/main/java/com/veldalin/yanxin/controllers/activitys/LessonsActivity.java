/*
 * Lists every lesson page by page with the recommended-lesson row. Loading and paging come from
 * BaseListActivity, and a row click opens the player for that lesson.
 */
package com.veldalin.yanxin.controllers.activitys;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.injects.RecommendLessonInject;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.models.LessonModel;
import com.sn.models.SNAdapterViewInject;

/**
 * All lessons, in the rows of the recommended lessons; a row opens its player.
 */
public class LessonsActivity extends BaseListActivity {
    /**
     * The no-argument constructor Android uses; it fixes the row layout and inject class for all
     * lessons.
     */
    public LessonsActivity() {
        super(R.layout.adapter_recommend_lesson, RecommendLessonInject.class);
    }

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
    void load(int page, AsyncManagerListener listener) {
        // Page and listener pass straight to the manager, whose result drives the list.
        ManagerFactory.instance($).createWX3Manager().getLessons(page, listener);
    }

    @Override
    void onItemClick(SNAdapterViewInject inject) {
        // Row data is read as a LessonModel; its id and bookname open the player.
        LessonModel lesson = inject.getData(LessonModel.class);
        LessonPlayerActivity.open(this, lesson.getId(), lesson.getBookname());
    }
}
