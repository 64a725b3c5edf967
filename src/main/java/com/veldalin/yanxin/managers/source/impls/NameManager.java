/*
 * Requests generated names by posting the saved form options to the URL picked by mode number. It
 * also lists the user's saved names with a GET by user id. Both results arrive as NameModel lists
 * through the listener.
 */
package com.veldalin.yanxin.managers.source.impls;

import com.veldalin.yanxin.cores.configs.APIConfig;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.INameManager;
import com.veldalin.yanxin.models.NameModel;
import com.veldalin.yanxin.models.NameOptionModel;
import com.sn.main.SNManager;

public class NameManager extends BaseManager implements INameManager {
    /**
     * Indexed by mode number, in the same order as NameModeManager's titles; indices 4 to 7 have
     * no URL.
     */
    static final String[] URLS = {APIConfig.WEBAPI_QIMING_POST_BAGUA, APIConfig.WEBAPI_QIMING_POST_BAZI, APIConfig.WEBAPI_QIMING_POST_WUGE,
            APIConfig.WEBAPI_QIMING_POST_ZONG, null, null, null, null, APIConfig.WEBAPI_QIMING_POST_SIZI,
            APIConfig.WEBAPI_QIMING_POST_SHUANGBAOTAI, APIConfig.WEBAPI_QIMING_POST_YINGWEN, APIConfig.WEBAPI_QIMING_POST_XIAOMING};

    public NameManager(SNManager $) {
        super($);
    }

    @Override
    public void getNames(int mode, NameOptionModel option, AsyncManagerListener listener) {
        post(URLS[mode], option.toBody(), listOf(NameModel.class), listener);
    }

    @Override
    public void getMyNames(AsyncManagerListener listener) {
        get($.util.strFormat(APIConfig.VELDALIN_API_GET_MY_NAMES, user().getId()), listOf(NameModel.class), listener);
    }
}
