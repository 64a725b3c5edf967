/*
 * Decides from a loaded ConfigModel whether a newer app version exists.
 */
package com.veldalin.yanxin.managers.source.interfaces;

import com.veldalin.yanxin.models.ConfigModel;

public interface IAppVersionManager {
    boolean hasNewVersion(ConfigModel config);
}
