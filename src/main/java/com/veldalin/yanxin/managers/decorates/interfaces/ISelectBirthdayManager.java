/*
 * Date picker contract: set the listener, then show the picker.
 */
package com.veldalin.yanxin.managers.decorates.interfaces;

import com.veldalin.yanxin.managers.decorates.listeners.OnSourceSelectedListener;

public interface ISelectBirthdayManager {
    void setOnSelected(OnSourceSelectedListener listener);

    void show();
}
