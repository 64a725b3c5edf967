/*
 * Fetches message-center messages and reports the unread count from the last fetch.
 */
package com.veldalin.yanxin.managers.source.interfaces;

import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;

public interface IJmMessageManager {
    void getJmMessage(int type, boolean refresh, AsyncManagerListener listener);

    int getNotReadCount();
}
