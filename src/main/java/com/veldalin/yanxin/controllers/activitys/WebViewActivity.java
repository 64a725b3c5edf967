/*
 * Loads the STRING_EXTRA_URL address into wvPage after setting the view to fit the screen, keep
 * opened links in the app, and turn refresh off. It also registers the JavaScript manager as a
 * page interface named QM.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.os.Bundle;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;

/**
 * Opens a page inside the app.
 */
public class WebViewActivity extends BaseActivity {
    public static final String STRING_EXTRA_URL = "STRING_EXTRA_URL";
    @SNInjectElement(id = R.id.wvPage)
    SNElement wvPage;

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wvPage.webResponsive();
        wvPage.webAllowOpenUrlInApp();
        // This is registered before loadUrl, so the page's script can reach QM from the first
        // load.
        wvPage.jsInterface(ManagerFactory.instance($).createJavaScriptManager(), "QM");
        wvPage.webEnableRefresh(false);
        wvPage.loadUrl(getIntent().getStringExtra(STRING_EXTRA_URL));
    }

    @Override
    public int onLayout() {
        return R.layout.activity_web;
    }
}
