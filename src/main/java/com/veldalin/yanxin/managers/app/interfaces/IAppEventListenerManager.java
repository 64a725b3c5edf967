/*
 * Contract for registering listeners by key, firing a key, and firing the app-open event with a
 * notification bundle.
 */
package com.veldalin.yanxin.managers.app.interfaces;

import android.os.Bundle;

import com.sn.interfaces.SNAppEventListener;

public interface IAppEventListenerManager {
    void set(String key, SNAppEventListener listener);

    void fire(String key);

    void fireOpenNotification(Bundle notification);
}
