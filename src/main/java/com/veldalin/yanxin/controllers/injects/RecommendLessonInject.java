/*
 * Fills a recommended lesson row from its LessonModel, showing the bookname as the title and
 * loading img into the image view. LessonSonInject plays the url of the same model type.
 */
package com.veldalin.yanxin.controllers.injects;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.models.LessonModel;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

public class RecommendLessonInject extends SNAdapterViewInject {
    @SNInjectElement(id = R.id.ivLessonImg)
    SNElement ivLessonImg;
    @SNInjectElement(id = R.id.tvLessonName)
    SNElement tvLessonName;

    @Override
    public void onInjectUI() {
        LessonModel lesson = getData(LessonModel.class);
        tvLessonName.text(lesson.getBookname());
        ivLessonImg.image(lesson.getImg());
    }
}
