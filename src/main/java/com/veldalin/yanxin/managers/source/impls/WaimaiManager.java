/*
 * Requests the store list near a location, identifying the user by token, nickname and avatar;
 * results arrive as a StoreModel list.
 */
package com.veldalin.yanxin.managers.source.impls;

import com.veldalin.yanxin.cores.configs.APIConfig;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.IWaimaiManager;
import com.veldalin.yanxin.models.StoreModel;
import com.veldalin.yanxin.models.UserModel;
import com.sn.main.SNManager;

public class WaimaiManager extends BaseManager implements IWaimaiManager {
    public WaimaiManager(SNManager $) {
        super($);
    }

    /**
     * The three user values are URL-encoded, and latitude and longitude are substituted after them
     * as raw doubles.
     */
    @Override
    public void getStoreList(double lat, double lng, AsyncManagerListener listener) {
        UserModel u = user();
        get($.util.strFormat(APIConfig.WEBAPI_WAIMAI_GET_STORE_LIST, enc(u.getVeldalinTuanToken()), enc(u.getNicheng()), enc(u.getAvatar()), lat, lng),
                listOf(StoreModel.class), listener);
    }
}
