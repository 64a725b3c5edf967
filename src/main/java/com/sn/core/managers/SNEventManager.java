package com.sn.core.managers;

import android.content.Intent;

import com.sn.interfaces.SNAppEventListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SNEventManager {

    private static SNEventManager eventBuilder;

    Map<String, SNAppEventListener> evetns;

    /**
     * Creates one shared instance on first call and registers it with the default EventBus once;
     * later calls return that same instance.
     */
    public static SNEventManager create() {
        if (eventBuilder == null) {
            eventBuilder = new SNEventManager();
            if (eventBuilder.evetns == null) {
                eventBuilder.evetns = new ConcurrentHashMap<String, SNAppEventListener>();
            }
            eventBuilder.openEventListener();
        }
        return eventBuilder;
    }

    public void openEventListener() {
        EventBus.getDefault().register(this);
    }

    public void closeEventListener() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The wrapper lets a one-shot listener remove its own key after its first run.
     */
    public void setEvent(final String key, final boolean removeRightAway, final SNAppEventListener event) {
        if (evetns.containsKey(key)) {
            evetns.remove(key);
        }
        evetns.put(key, new SNAppEventListener() {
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
     * Posts only if the key is registered now. Delivery happens later on the main thread in
     * onEventMain, which checks the key again, so removing it in between drops the event.
     */
    public void fireEvent(String key, Intent data) {
        if (evetns.containsKey(key)) {
            EventBus.getDefault().post(new MQEventOption(key, data));
        }
    }

    public void fireEvent(String key) {
        this.fireEvent(key, null);
    }

    public void removeEvent(String key) {
        if (evetns.containsKey(key)) {
            evetns.remove(key);
        }
    }

    public void clearEvent() {
        if (evetns != null) evetns.clear();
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
        return evetns.containsKey(eventKey);
    }

    /**
     * EventBus calls this on the main thread for every posted MQEventOption.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MQEventOption eO) {
        if (evetns.containsKey(eO.getKey())) {
            SNAppEventListener event = evetns.get(eO.getKey());
            if (event != null) {
                event.onEvent(eO.getData());
            }
        }
    }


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

        /**
         * Unchecked cast of the Intent; a wrong class fails with ClassCastException where the
         * caller assigns the result.
         */
        public <T> T getData(Class<T> clazz) {
            return (T) data;
        }

        private void setData(Intent data) {
            this.data = data;
        }
    }
}
