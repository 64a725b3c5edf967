/*
 * Loads the app configuration and the base data from the API. getConfig wraps the caller's
 * listener. On success it first stores the result in the static config and lanuch fields, which
 * every DataManager instance shares. It then calls the listener on success and failure alike.
 */
package com.veldalin.yanxin.managers.source.impls;

import com.veldalin.yanxin.cores.configs.APIConfig;
import com.veldalin.yanxin.cores.configs.AppConfig;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.IDataManager;
import com.veldalin.yanxin.models.ConfigModel;
import com.veldalin.yanxin.models.DataAppModel;
import com.veldalin.yanxin.models.WXBannerModel;
import com.sn.main.SNManager;

public class DataManager extends BaseManager implements IDataManager {
    /**
     * Launch banner taken from the last successful config; it stays null until getConfig succeeds.
     */
    public static WXBannerModel lanuch;
    public static ConfigModel config;

    public DataManager(SNManager $) {
        super($);
    }

    @Override
    public void getConfig(AsyncManagerListener listener) {
        get($.util.strFormat(APIConfig.VELDALIN_API_CONFIG_NORMAL, packageInfo().versionName, AppConfig.SOURCE), ConfigModel.class, new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult r) {
                if (r.isSuccess()) {
                    config = r.getResult(ConfigModel.class);
                    lanuch = config.getLanuch();
                }
                listener.onResult(r);
            }
        });
    }

    /**
     * Both extra template arguments are fixed at 0.
     */
    @Override
    public void getDataBase(AsyncManagerListener listener) {
        get($.util.strFormat(APIConfig.VELDALIN_API_GET_DATA, 0, 0), DataAppModel.class, listener);
    }
}
