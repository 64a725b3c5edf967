/*
 * Loads the app configuration and base data, delivering results through the listener.
 */
package com.veldalin.yanxin.managers.source.interfaces;

import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;

public interface IDataManager {
    void getConfig(AsyncManagerListener listener);

    void getDataBase(AsyncManagerListener listener);
}
