/*
 * Holds a tab's title, type and selection state; selected starts false.
 */
package com.veldalin.yanxin.models;

/** A NameDetailTabBar tab opening the NameDetailFragment of its type. */
public class NameDetailTabModel {
    String title;
    int type;
    boolean selected;
    /**
     * Public so callers can clear it directly; it defaults to true and is read through
     * isAllowSelected.
     */
    public boolean allowSelected = true;

    public NameDetailTabModel(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAllowSelected() {
        return allowSelected;
    }
}
