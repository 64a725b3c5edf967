/*
 * Maps a naming mode number to its display title.
 */
package com.veldalin.yanxin.managers.source.interfaces;

public interface INameModeManager {
    String getModeName(int mode);
}
