/*
 * Checks that user name and password are filled in, then logs in behind a loading dialog. On
 * success it fires the home-tab event and closes the screen. On failure it toasts the server
 * message and keeps the form.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.os.Bundle;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;

/**
 * Logs in with user name and password and returns to the screen that asked.
 */
public class LoginActivity extends BaseActivity {
    @SNInjectElement(id = R.id.etUsername)
    SNElement etUsername;
    @SNInjectElement(id = R.id.etPassword)
    SNElement etPassword;
    @SNInjectElement(id = R.id.btLogin)
    SNElement btLogin;

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("登录");
        navTitleBar.showNavBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btLogin.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                // The user name is checked first, so with both fields empty only the user name
                // prompt shows.
                if (etUsername.text().isEmpty()) {
                    toast("请输入用户名");
                } else if (etPassword.text().isEmpty()) {
                    toast("请输入密码");
                } else {
                    // Opened only after both fields pass the checks, and closed first in the
                    // callback whatever the outcome.
                    openLoading();
                    ManagerFactory.instance($).createUserManager().login(etUsername.text(), etPassword.text(), new AsyncManagerListener() {
                        @Override
                        public void onResult(AsyncManagerResult result) {
                            closeLoading();
                            if (result.isSuccess()) {
                                // Fired before finish so listeners elsewhere can update on this
                                // key once login succeeds.
                                ManagerFactory.instance($).createAppEventListenerManager().fire("EVENT_KEY_UPDATE_HOME_TAB_UCENTER_BEDGE");
                                finish();
                            } else {
                                toast(result.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public int onLayout() {
        return R.layout.activity_login;
    }
}
