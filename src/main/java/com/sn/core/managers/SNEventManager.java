/*
 * Lazily created singleton that keeps keyed SNAppEventListener callbacks in a ConcurrentHashMap
 * and runs them on the main thread through the default EventBus. fireEvent posts an MQEventOption
 * only when the key is registered. onEventMain, subscribed with ThreadMode.MAIN, looks the key up
 * again and runs its listener. create must be called first, because it builds the map and
 * registers the instance with EventBus; closeEventListener undoes that registration.
 */
package com.sn.core.managers;

import android.content.Intent;

import com.sn.interfaces.SNAppEventListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SNEventManager {

    private static SNEventManager eventManager;

    Map<String, SNAppEventListener> events;

    /**
     * Only the first call builds the map and registers with EventBus; later calls return the same
     * instance.
     */
    public static SNEventManager create() {
        if (eventManager == null) {
            eventManager = new SNEventManager();
            if (eventManager.events == null) {
                eventManager.events = new ConcurrentHashMap<String, SNAppEventListener>();
            }
            eventManager.openEventListener();
        }
        return eventManager;
    }

    public void openEventListener() {
        EventBus.getDefault().register(this);
    }

    public void closeEventListener() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The stored listener is a wrapper that calls the given one and, when removeRightAway is true,
     * deletes its own key afterwards, which makes the callback one-shot.
     */
    public void setEvent(final String key, final boolean removeRightAway, final SNAppEventListener event) {
        if (events.containsKey(key)) {
            events.remove(key);
        }
        events.put(key, new SNAppEventListener() {
            @Override
            public void onEvent(Intent data) {
                event.onEvent(data);
                if (removeRightAway) {
                    SNEventManager.this.removeEvent(key);
                }
            }
        });

    }

    public void setEvent(String key, SNAppEventListener event) {
        this.setEvent(key, false, event);
    }

    /**
     * Posted from a background thread, the listener runs later on the main thread; posted from the
     * main thread, EventBus calls it directly. If the key is removed before delivery, onEventMain
     * finds no entry and nothing runs.
     */
    public void fireEvent(String key, Intent data) {
        if (events.containsKey(key)) {
            EventBus.getDefault().post(new MQEventOption(key, data));
        }
    }

    public void fireEvent(String key) {
        this.fireEvent(key, null);
    }

    public void removeEvent(String key) {
        if (events.containsKey(key)) {
            events.remove(key);
        }
    }

    public void clearEvent() {
        if (events != null) events.clear();
    }

    /**
     * The random key means each call registers a fresh listener that runs on the main thread
     * through EventBus. The entry is removed after it runs.
     */
    public void threadMainEvent(Intent data, SNAppEventListener snAppEventListener) {
        String uri = "THREAD_MAIN_" + Math.random();
        this.setEvent(uri, true, snAppEventListener);
        this.fireEvent(uri, data);
    }

    public void threadMainEvent(SNAppEventListener snAppEventListener) {
        this.threadMainEvent(null, snAppEventListener);
    }

    public boolean existEvent(String eventKey) {
        return events.containsKey(eventKey);
    }

    /**
     * The null check covers the gap between containsKey and get, since another thread can remove
     * the key in between.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MQEventOption eventOption) {
        if (events.containsKey(eventOption.getKey())) {
            SNAppEventListener event = events.get(eventOption.getKey());
            if (event != null) {
                event.onEvent(eventOption.getData());
            }
        }
    }


    /**
     * Event object posted to EventBus and matched to onEventMain by its type, carrying the
     * listener key and an optional Intent.
     */
    public static class MQEventOption {
        String key;
        Intent data;

        MQEventOption(String key, Intent data) {
            this.key = key;
            this.data = data;
        }

        MQEventOption(String key) {
            this.key = key;
            this.data = null;
        }

        public String getKey() {
            return key;
        }

        private void setKey(String key) {
            this.key = key;
        }

        public Intent getData() {
            return data;
        }

        public <T> T getData(Class<T> clazz) {
            return (T) data;
        }

        private void setData(Intent data) {
            this.data = data;
        }
    }
}
