/*
 * Thin wrapper over the process-wide SNAppEventListenerManager that registers and fires listeners
 * by string key. The $ it is given is not kept, so every instance reaches the same registry.
 */
package com.veldalin.yanxin.managers.app.impls;

import android.content.Intent;
import android.os.Bundle;

import com.veldalin.yanxin.managers.app.interfaces.IAppEventListenerManager;
import com.sn.core.managers.SNAppEventListenerManager;
import com.sn.interfaces.SNAppEventListener;
import com.sn.main.SNManager;

public class AppEventListenerManager implements IAppEventListenerManager {
    /**
     * Key that fireOpenNotification fires under; listeners register for it through set.
     */
    public static final String KEY_APP_OPEN_NOTIFICATION = "KEY_APP_OPEN_NOTIFICATION";

    public AppEventListenerManager(SNManager $) {
    }

    @Override
    public void set(String key, SNAppEventListener listener) {
        SNAppEventListenerManager.instance().set(key, listener);
    }

    @Override
    public void fire(String key) {
        SNAppEventListenerManager.instance().fire(key);
    }

    /**
     * Tells the running screens that the app was opened again; the notification rides along.
     */
    @Override
    public void fireOpenNotification(Bundle notification) {
        Intent data = new Intent();
        // A null bundle still fires the event, with an Intent that has no extras.
        if (notification != null) {
            data.putExtras(notification);
        }
        SNAppEventListenerManager.instance().fire(KEY_APP_OPEN_NOTIFICATION, data);
    }
}
