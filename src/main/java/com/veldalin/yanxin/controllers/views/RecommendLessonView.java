/*
 * Shows a grid of recommended lessons, fetched when the view is built, plus a more link. Both
 * constructors call init, which inflates the layout, starts the request through the WX3 manager
 * and wires the more link at once. The grid and its item clicks are set up only when the request
 * succeeds.
 */
package com.veldalin.yanxin.controllers.views;

import android.content.Context;
import android.util.AttributeSet;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.activitys.BaseActivity;
import com.veldalin.yanxin.controllers.activitys.LessonPlayerActivity;
import com.veldalin.yanxin.controllers.activitys.LessonsActivity;
import com.veldalin.yanxin.controllers.injects.RecommendLessonInject;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.models.LessonModel;
import com.sn.annotation.SNInjectElement;
import com.sn.controlers.SNLinearLayout;
import com.sn.interfaces.SNAdapterOnItemClickListener;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

import java.util.List;

/**
 * 推荐课程列表view
 */
public class RecommendLessonView extends SNLinearLayout {
    
    @SNInjectElement(id = R.id.gv_lessons)  SNElement gvLessons;
    @SNInjectElement(id = R.id.layoutLessonMore)    SNElement layoutLessonMore;
    
    public RecommendLessonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecommendLessonView(Context context) {
        super(context);
        init();
    }
    /**
     * Inflates view_recommend_lesson into this view before the elements below are used.
     */
    void init(){
        $.layoutInflateResId(R.layout.view_recommend_lesson,this,this);
        //推荐课程
        ManagerFactory.instance($).createWX3Manager().recommendLessons(new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                // A failed request leaves the grid empty and without an item click handler.
                if (result.isSuccess()){

                    // Each lesson row is rendered from adapter_recommend_lesson and filled by
                    // RecommendLessonInject.
                    gvLessons.bindListAdapter(result.getResult(List.class),R.layout.adapter_recommend_lesson,RecommendLessonInject.class);
                    
                    gvLessons.itemClick(new SNAdapterOnItemClickListener() {
                        @Override
                        public void onItemClick(final SNAdapterViewInject inject) {
                            // Records the statistics event before opening the player.
                            ManagerFactory.instance($).createTongjiManager().event("1000");
                            
                            final LessonModel lessonModel = inject.getData(LessonModel.class);

                            // The player gets the lesson id and book name from the clicked row's
                            // data.
                            LessonPlayerActivity.open($.getActivity(BaseActivity.class), lessonModel.getId(),lessonModel.getBookname());
                        }
                    });
                }
            }
        });



        // Set up outside the request callback, so the more link works even when the recommendation
        // request fails.
        layoutLessonMore.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement snElement) {
                LessonsActivity.open($.getActivity(BaseActivity.class));
            }
        });

        }
}
