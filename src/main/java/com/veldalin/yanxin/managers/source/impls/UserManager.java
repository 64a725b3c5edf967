/*
 * Handles login and the task status query for the current user.
 */
package com.veldalin.yanxin.managers.source.impls;

import com.veldalin.yanxin.cores.configs.APIConfig;
import com.veldalin.yanxin.cores.configs.AppConfig;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.IUserManager;
import com.veldalin.yanxin.models.TaskModel;
import com.veldalin.yanxin.models.UserModel;
import com.sn.main.SNManager;

import java.util.HashMap;
import java.util.Map;

public class UserManager extends BaseManager implements IUserManager {
    public UserManager(SNManager $) {
        super($);
    }

    /**
     * Fetches a single TaskModel for the stored user's id.
     */
    @Override
    public void getTasksStatus(AsyncManagerListener listener) {
        get($.util.strFormat(APIConfig.VELDALIN_API_GET_TASKSTATUS, user().getId()), TaskModel.class, listener);
    }

    /**
     * The username goes into the URL encoded, and the password goes into the POST body; the second
     * template argument is an empty string. On success the user is saved through UserModel.save
     * before the listener runs, so listeners already see UserModel.isLogin() as true.
     */
    @Override
    public void login(String username, String password, AsyncManagerListener listener) {
        Map<String, String> body = new HashMap<String, String>();
        body.put("password", password);
        post($.util.strFormat(APIConfig.VELDALIN_API_LOGIN, enc(username), "", packageInfo().versionName, AppConfig.SOURCE), body, UserModel.class, new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult r) {
                if (r.isSuccess()) {
                    UserModel.save(r.getResult(UserModel.class));
                }
                listener.onResult(r);
            }
        });
    }
}
