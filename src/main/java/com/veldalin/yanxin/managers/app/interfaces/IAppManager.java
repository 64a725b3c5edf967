/*
 * Contract for opening URLs inside the app, marking the app as running, and asking for runtime
 * permissions.
 */
package com.veldalin.yanxin.managers.app.interfaces;

import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;

public interface IAppManager {
    void openUrlInApp(String url);

    void setAppRunning(boolean running);

    void requestPermission(String[] permissions, AsyncManagerListener listener);
}
