/*
 * Picker items for word count and gender: full lists marking the current choice, or one item by
 * value.
 */
package com.veldalin.yanxin.managers.source.interfaces;

import com.veldalin.yanxin.models.SelectItemModel;

import java.util.List;

public interface ISelectSourceDataManager {
    List<SelectItemModel> getWordCountSource(String current);

    List<SelectItemModel> getSexSource(String current);

    SelectItemModel getWordCountItemByValue(int value);

    SelectItemModel getSexItemByValue(int value);
}
