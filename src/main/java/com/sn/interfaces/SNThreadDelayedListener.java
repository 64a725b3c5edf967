/*
 * Called on the main thread once a delay started by SNUtility.threadDelayed ends.
 */
package com.sn.interfaces;

public interface SNThreadDelayedListener {
    void onFinish();
}
