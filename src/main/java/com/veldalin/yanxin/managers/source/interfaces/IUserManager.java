/*
 * Logs a user in and queries the current user's task status, both asynchronously.
 */
package com.veldalin.yanxin.managers.source.interfaces;

import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;

public interface IUserManager {
    void getTasksStatus(AsyncManagerListener listener);

    void login(String username, String password, AsyncManagerListener listener);
}
