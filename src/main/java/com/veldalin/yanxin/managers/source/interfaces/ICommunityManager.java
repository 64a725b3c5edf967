/*
 * Community topic queries, each answered asynchronously through the AsyncManagerListener passed
 * in, not by return value.
 */
package com.veldalin.yanxin.managers.source.interfaces;

import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;

public interface ICommunityManager {
    void getCommendTopics(String wid, AsyncManagerListener listener);

    void isCompeleteReply(AsyncManagerListener listener);

    void getRecommendMoreTopics(String wid, AsyncManagerListener listener);

    void getFollowTopics(String wid, int page, AsyncManagerListener listener);
}
