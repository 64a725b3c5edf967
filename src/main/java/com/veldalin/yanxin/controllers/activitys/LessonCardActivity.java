/*
 * Fetches the activation cards for the lesson id passed in STRING_EXTRA_LESSON_ID and lists them
 * in a plain ListView, one line each. A failed fetch shows its message as a toast and leaves the
 * list empty.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;

import java.util.List;

/**
 * The activation cards of a bought lesson.
 */
public class LessonCardActivity extends BaseActivity {
    /**
     * Key written by open and read in onCreate; starting the screen any other way leaves the id
     * null.
     */
    static final String STRING_EXTRA_LESSON_ID = "STRING_EXTRA_LESSON_ID";
    @SNInjectElement(id = R.id.lvList)
    SNElement lvList;

    public static void open(BaseActivity activity, String lessonId) {
        activity.startActivityAnimate(new Intent(activity, LessonCardActivity.class).putExtra(STRING_EXTRA_LESSON_ID, lessonId));
    }

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("课程卡券");
        navTitleBar.showNavBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No loading dialog is opened here; the list just fills once the result arrives.
        ManagerFactory.instance($).createWX3Manager().getLessonCards(getIntent().getStringExtra(STRING_EXTRA_LESSON_ID), new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                if (result.isSuccess()) {
                    // The payload is cast to List<String> unchecked. ArrayAdapter shows each
                    // item's toString in the platform one-line row.
                    lvList.toView(ListView.class).setAdapter(new ArrayAdapter<String>(LessonCardActivity.this,
                            android.R.layout.simple_list_item_1, (List<String>) result.getResult(List.class)));
                } else {
                    toast(result.getMessage());
                }
            }
        });
    }

    @Override
    public int onLayout() {
        return R.layout.activity_list;
    }
}
