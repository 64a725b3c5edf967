/*
 * Region picker contract: set the listener, then show the dialogs.
 */
package com.veldalin.yanxin.managers.decorates.interfaces;

import com.veldalin.yanxin.managers.decorates.listeners.OnSourceSelectedListener;

public interface ISelectRegionManager {
    void setOnSelected(OnSourceSelectedListener listener);

    void show();
}
