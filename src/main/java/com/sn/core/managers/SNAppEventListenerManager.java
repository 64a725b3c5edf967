/*
 * Keyed registry of SNAppEventListener callbacks. set stores one listener per key, fire calls it
 * synchronously on the calling thread with an optional Intent, and remove drops it. The map is
 * static, so every instance returned by instance() shares the same registrations.
 */
package com.sn.core.managers;

import android.content.Intent;

import com.sn.interfaces.SNAppEventListener;

import java.util.HashMap;

public class SNAppEventListenerManager {

    /**
     * Created lazily on the first set; until then remove and fire do nothing.
     */
    static HashMap<String, SNAppEventListener> appEventListeners;

    public static SNAppEventListenerManager instance() {

        return new SNAppEventListenerManager();
    }

    SNAppEventListenerManager() {

    }

    public void remove(String eventKey) {
        if (appEventListeners != null) {
            if (appEventListeners.containsKey(eventKey)) {
                appEventListeners.remove(eventKey);
            }
        }
    }

    public void set(String eventKey, SNAppEventListener event) {
        if (appEventListeners == null) {
            appEventListeners = new HashMap<String, SNAppEventListener>();
        }
        if (appEventListeners.containsKey(eventKey)) {
            appEventListeners.remove(eventKey);
        }
        appEventListeners.put(eventKey, event);
    }

    public void fire(String eventKey, Intent data) {
        fire(eventKey, data, false);
    }

    public void fire(String eventKey) {
        fire(eventKey, null);
    }

    /**
     * Unknown keys are ignored. With removeAfterFire the listener runs once and is then dropped,
     * while the shorter fire overloads pass false and keep it.
     */
    public void fire(String eventKey, Intent data, boolean removeAfterFire) {
        if (appEventListeners != null) {
            if (appEventListeners.containsKey(eventKey)) {
                appEventListeners.get(eventKey).onEvent(data);
                if (removeAfterFire) {
                    appEventListeners.remove(eventKey);
                }
            }
        }
    }

}
