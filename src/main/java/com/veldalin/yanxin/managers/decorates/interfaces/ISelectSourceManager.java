/*
 * List picker contract: set the listener, then show items under a group number that is passed back
 * with the pick.
 */
package com.veldalin.yanxin.managers.decorates.interfaces;

import com.veldalin.yanxin.managers.decorates.listeners.OnSourceSelectedListener;
import com.veldalin.yanxin.models.SelectItemModel;

import java.util.List;

public interface ISelectSourceManager {
    void setOnSelected(OnSourceSelectedListener listener);

    void show(int group, List<SelectItemModel> items);
}
