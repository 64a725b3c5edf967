/*
 * Callback that receives one AsyncManagerResult when an async call finishes.
 */
package com.veldalin.yanxin.managers.async.listeners;

import com.veldalin.yanxin.managers.async.AsyncManagerResult;

public interface AsyncManagerListener {
    void onResult(AsyncManagerResult result);
}
