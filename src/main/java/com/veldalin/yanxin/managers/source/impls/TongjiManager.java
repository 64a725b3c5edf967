/*
 * Reports an analytics event by sending a GET with the encoded event id, the encoded user id and
 * the app source.
 */
package com.veldalin.yanxin.managers.source.impls;

import com.veldalin.yanxin.cores.configs.APIConfig;
import com.veldalin.yanxin.cores.configs.AppConfig;
import com.veldalin.yanxin.managers.source.interfaces.ITongjiManager;
import com.sn.main.SNManager;

public class TongjiManager extends BaseManager implements ITongjiManager {
    public TongjiManager(SNManager $) {
        super($);
    }

    /**
     * Passes a null type and a null listener, so nothing receives the response.
     */
    @Override
    public void event(String eid) {
        get($.util.strFormat(APIConfig.WEBAPI_SNS_LOG_EVENT, enc(eid), enc(user().getId()), AppConfig.SOURCE), null, null);
    }
}
