/*
 * Lists the sub-lessons of one lesson and handles taps on their play action. Like the detail
 * fragment, it binds from both setLessonModel and onLoadElement, so binding happens as soon as
 * both the lesson and the views exist. updateList only redraws the rows, so it can follow changes
 * to the existing sub-lesson list.
 */
package com.veldalin.yanxin.controllers.fragments;

import android.view.View;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.activitys.LessonCardActivity;
import com.veldalin.yanxin.controllers.injects.LessonSonInject;
import com.veldalin.yanxin.models.LessonModel;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNAdapterOnItemClickListener;
import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

public class LessonSonFragment extends BaseFragment
{
    LessonModel lessonModel;
    @SNInjectElement(id = R.id.lv_lesson_son) SNElement lvLessonSon;
    @SNInjectElement(id=R.id.tv_no_data) SNElement tvNoData;

    public void setLessonModel(LessonModel lessonModel){
        this.lessonModel = lessonModel;
        bindData();
    }

    @Override
    public int onLayout(){
        return R.layout.fragment_lesson_son;
    }

    @Override
    public void onLoadElement(SNElement e){
        super.onLoadElement(e);
        bindData();
    }

    void bindData(){
        // Before injection there is no list to bind, so the call is skipped and the later
        // onLoadElement call does the work.
        if (lvLessonSon == null) return ;
        // A missing lesson, a null list or an empty list all show the no-data view and leave the
        // list unbound.
        if (lessonModel == null || lessonModel.getSons() == null || lessonModel.getSons().size() <= 0 ) {
            tvNoData.visible(View.VISIBLE);
            return;
        }

        lvLessonSon.bindListAdapter(lessonModel.getSons(), R.layout.adapter_lesson_son, LessonSonInject.class);
        tvNoData.visible(View.GONE);
        lvLessonSon.itemClick(new SNAdapterOnItemClickListener() {
            @Override
            public void onItemClick(SNAdapterViewInject inject) {
                // Only taps on a view tagged "action_play" act; taps anywhere else on the row are
                // ignored.
                if(inject.getSender() == null || inject.getSender().tag() == null || !inject.getSender().tag().equals("action_play")) return ;
                // A bought lesson flagged isDanke is not played here: the user gets a toast and
                // the card activity opens for this lesson's id. Every other case plays the tapped
                // sub-lesson.
                if(lessonModel.isBuy() && lessonModel.isDanke()){
                    getBaseActivity().toast("您已购买该课程，该课程由蛋壳提供，请按照流程到蛋壳激活观看！");
                    LessonCardActivity.open(getBaseActivity(), lessonModel.getId());
                }else{
                    ((LessonSonInject)inject).play();
                }
            }
        });
    }

    /**
     * Does nothing before the list view is injected.
     */
    public void updateList(){
        if(lvLessonSon != null){
            lvLessonSon.listAdapter().notifyDataSetChanged();
        }
    }
}
