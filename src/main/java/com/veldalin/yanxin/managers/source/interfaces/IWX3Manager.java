/*
 * Lesson queries: recommendations, one lesson, its cards, and paged lists of all lessons or of the
 * user's lessons, with the page supplied by the caller.
 */
package com.veldalin.yanxin.managers.source.interfaces;

import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;

public interface IWX3Manager {
    void recommendLessons(AsyncManagerListener listener);

    void getLesson(String id, AsyncManagerListener listener);

    void getLessonCards(String lessonId, AsyncManagerListener listener);

    void getLessons(int page, AsyncManagerListener listener);

    void getUserLessons(int page, AsyncManagerListener listener);
}
