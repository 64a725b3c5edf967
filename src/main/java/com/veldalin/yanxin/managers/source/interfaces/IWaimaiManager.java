/*
 * Queries stores near the given latitude and longitude through the listener.
 */
package com.veldalin.yanxin.managers.source.interfaces;

import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;

public interface IWaimaiManager {
    void getStoreList(double lat, double lng, AsyncManagerListener listener);
}
