/*
 * Builds picker items for the word count and gender choices from fixed text arrays.
 */
package com.veldalin.yanxin.managers.source.impls;

import com.veldalin.yanxin.managers.source.interfaces.ISelectSourceDataManager;
import com.veldalin.yanxin.models.SelectItemModel;
import com.sn.main.SNManager;

import java.util.ArrayList;
import java.util.List;

/** Word count and gender choices; values start at 1, 0 is unset (text ""). */
public class SelectSourceDataManager implements ISelectSourceDataManager {
    static final String[] COUNTS = {"单字", "双字"};
    static final String[] SEXES = {"男", "女"};

    public SelectSourceDataManager(SNManager $) {
    }

    /**
     * Item values run from 1 to the array length. An item is selected when its value as text
     * equals current, so current "2" selects the second entry, while null or "0" selects none.
     */
    List<SelectItemModel> source(String[] texts, String current) {
        List<SelectItemModel> items = new ArrayList<>();
        for (int i = 1; i <= texts.length; i++) {
            items.add(new SelectItemModel(texts[i - 1], i, String.valueOf(i).equals(current)));
        }
        return items;
    }

    /**
     * Out-of-range values keep their number but get empty text; for example, value 3 on these
     * two-entry arrays.
     */
    SelectItemModel item(String[] texts, int value) {
        return new SelectItemModel(value > 0 && value <= texts.length ? texts[value - 1] : "", value, false);
    }

    @Override
    public List<SelectItemModel> getWordCountSource(String current) {
        return source(COUNTS, current);
    }

    @Override
    public List<SelectItemModel> getSexSource(String current) {
        return source(SEXES, current);
    }

    @Override
    public SelectItemModel getWordCountItemByValue(int value) {
        return item(COUNTS, value);
    }

    @Override
    public SelectItemModel getSexItemByValue(int value) {
        return item(SEXES, value);
    }
}
