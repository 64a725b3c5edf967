/*
 * Compares the config's version code with the installed one. Unreadable package info gives code 0,
 * so any positive config code counts as newer.
 */
package com.veldalin.yanxin.managers.source.impls;

import com.veldalin.yanxin.managers.source.interfaces.IAppVersionManager;
import com.veldalin.yanxin.models.ConfigModel;
import com.sn.main.SNManager;

public class AppVersionManager extends BaseManager implements IAppVersionManager {
    public AppVersionManager(SNManager $) {
        super($);
    }

    @Override
    public boolean hasNewVersion(ConfigModel config) {
        return config.getVersionCode() > packageInfo().versionCode;
    }
}
