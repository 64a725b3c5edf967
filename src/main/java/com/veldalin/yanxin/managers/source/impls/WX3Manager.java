/*
 * Fetches lessons: recommended ones, a single lesson, its cards, a paged catalogue and the current
 * user's lessons. The user id is filled into the templates for lesson details, cards and user
 * lessons.
 */
package com.veldalin.yanxin.managers.source.impls;

import com.veldalin.yanxin.cores.configs.APIConfig;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.IWX3Manager;
import com.veldalin.yanxin.models.LessonModel;
import com.sn.main.SNManager;

public class WX3Manager extends BaseManager implements IWX3Manager {
    public WX3Manager(SNManager $) {
        super($);
    }

    /**
     * The template's only argument is fixed at 1.
     */
    @Override
    public void recommendLessons(AsyncManagerListener listener) {
        get($.util.strFormat(APIConfig.VELDALIN_API_W3_RECOMMEND_LESSONS, 1), listOf(LessonModel.class), listener);
    }

    @Override
    public void getLesson(String id, AsyncManagerListener listener) {
        get($.util.strFormat(APIConfig.VELDALIN_API_W3_LESSON, enc(id), user().getId()), LessonModel.class, listener);
    }

    /**
     * Cards arrive as a list of String, not of a model type.
     */
    @Override
    public void getLessonCards(String lessonId, AsyncManagerListener listener) {
        get($.util.strFormat(APIConfig.VELDALIN_API_GET_LESSON_CARD, enc(lessonId), user().getId()), listOf(String.class), listener);
    }

    /**
     * The caller's page, 20 and an empty string fill the template in that order.
     */
    @Override
    public void getLessons(int page, AsyncManagerListener listener) {
        get($.util.strFormat(APIConfig.VELDALIN_API_W3_LESSONS, page, 20, ""), listOf(LessonModel.class), listener);
    }

    @Override
    public void getUserLessons(int page, AsyncManagerListener listener) {
        get($.util.strFormat(APIConfig.VELDALIN_API_W3_USER_LESSONS, user().getId(), page, 20), listOf(LessonModel.class), listener);
    }
}
