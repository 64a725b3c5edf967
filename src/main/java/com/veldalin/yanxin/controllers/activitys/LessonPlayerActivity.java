/*
 * Shows a lesson as two tabs, detail and sections, titled with the bookname extra. It fetches the
 * lesson by id behind a loading dialog and hands the same LessonModel to both tab fragments. On
 * failure it shows a toast, and the fragments keep no model.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.fragments.LessonDetailFragment;
import com.veldalin.yanxin.controllers.fragments.LessonSonFragment;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.models.LessonModel;
import com.sn.annotation.SNInjectElement;
import com.sn.controlers.slidingtab.underlinetab.SNUnderLineTabItem;
import com.sn.main.SNElement;

/**
 * A lesson: its detail and its sections as two tabs.
 */
public class LessonPlayerActivity extends BaseActivity {
    /**
     * Keys written by open and read in onInitNavBar and onCreate.
     */
    static final String STRING_EXTRA_ID = "STRING_EXTRA_ID";
    static final String STRING_EXTRA_BOOKNAME = "STRING_EXTRA_BOOKNAME";
    @SNInjectElement(id = R.id.tabBar)
    SNElement tabBar;
    @SNInjectElement(id = R.id.tabItemOne)
    SNElement tabItemOne;
    @SNInjectElement(id = R.id.tabItemTwo)
    SNElement tabItemTwo;

    public static void open(BaseActivity activity, String id, String bookname) {
        activity.startActivityAnimate(new Intent(activity, LessonPlayerActivity.class)
                .putExtra(STRING_EXTRA_ID, id).putExtra(STRING_EXTRA_BOOKNAME, bookname));
    }

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        // onInitNavBar runs inside super.onCreate, and the intent is already available there.
        navTitleBar.showNavTitle(getIntent().getStringExtra(STRING_EXTRA_BOOKNAME));
        navTitleBar.showNavBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments for tabs 0 and 1, held final so the async callback can fill them once the
        // lesson arrives.
        final LessonDetailFragment detail = tabBar.contentItem(LessonDetailFragment.class, 0);
        final LessonSonFragment sons = tabBar.contentItem(LessonSonFragment.class, 1);
        tabItemOne.toView(SNUnderLineTabItem.class).setText("详情");
        tabItemTwo.toView(SNUnderLineTabItem.class).setText("目录");
        // The first tab is selected before the fetch, so the detail fragment shows while loading.
        tabBar.currentItem(0);
        openLoading();
        ManagerFactory.instance($).createWX3Manager().getLesson(getIntent().getStringExtra(STRING_EXTRA_ID), new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                // Closed before either branch, so the dialog never outlives the request.
                closeLoading();
                if (result.isSuccess()) {
                    LessonModel lesson = result.getResult(LessonModel.class);
                    detail.setLessonModel(lesson);
                    sons.setLessonModel(lesson);
                } else {
                    toast(result.getMessage());
                }
            }
        });
    }

    @Override
    public int onLayout() {
        return R.layout.activity_two_tabs;
    }
}
