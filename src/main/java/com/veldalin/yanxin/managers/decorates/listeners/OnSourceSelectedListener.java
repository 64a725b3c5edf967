/*
 * Receives a pick as a group, the position within that group, and the item.
 */
package com.veldalin.yanxin.managers.decorates.listeners;

import com.veldalin.yanxin.models.SelectItemModel;

public interface OnSourceSelectedListener {
    void onSelected(int group, int index, SelectItemModel item);
}
