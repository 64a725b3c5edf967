/*
 * Requests generated names for a mode and form options, and the user's saved names, through a
 * listener.
 */
package com.veldalin.yanxin.managers.source.interfaces;

import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.models.NameOptionModel;

public interface INameManager {
    void getNames(int mode, NameOptionModel option, AsyncManagerListener listener);

    void getMyNames(AsyncManagerListener listener);
}
