/*
 * Maps a naming mode number to its display title.
 */
package com.veldalin.yanxin.managers.source.impls;

import com.veldalin.yanxin.managers.source.interfaces.INameModeManager;
import com.sn.main.SNManager;

/** Titles of the naming modes by mode number. */
public class NameModeManager implements INameModeManager {
    static final String[] NAMES = {"周易起名", "八字起名", "五格起名", "综合起名", "", "", "", "", "四字起名", "双胞胎起名", "英文起名", "小名起名"};

    public NameModeManager(SNManager $) {
    }

    /**
     * Any mode outside the array, such as -1 or 12, yields an empty string, and so do modes 4 to
     * 7.
     */
    @Override
    public String getModeName(int mode) {
        return mode >= 0 && mode < NAMES.length ? NAMES[mode] : "";
    }
}
