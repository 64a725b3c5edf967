/*
 * Immutable picker entry: text, numeric value and selection are fixed by the constructor, and the
 * value is read with getValueInt.
 */
package com.veldalin.yanxin.models;

/** One choice of a picker; selected marks the current value. */
public class SelectItemModel {
    String text;
    int value;
    boolean selected;

    public SelectItemModel(String text, int value, boolean selected) {
        this.text = text;
        this.value = value;
        this.selected = selected;
    }

    public String getText() {
        return text;
    }

    public int getValueInt() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }
}
