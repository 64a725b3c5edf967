/*
 * Shows a name order page whose URL comes from app base data, not from local config. Each
 * pull-to-refresh asks dataManager for the base data, reads the shop order entry, and loads the
 * URL that dashiManager.parse returns. Auto refresh is on, and the page is never loaded any other
 * way. As in the goods order page, every tapped link is sent to the in-app opener instead of
 * loading here.
 */
package com.veldalin.yanxin.controllers.fragments;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.app.interfaces.IAppManager;
import com.veldalin.yanxin.managers.app.interfaces.IJavaScriptManager;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.IDashiManager;
import com.veldalin.yanxin.managers.source.interfaces.IDataManager;
import com.veldalin.yanxin.models.DataAppModel;
import com.sn.annotation.SNInjectElement;
import com.sn.controlers.SNWebView;
import com.sn.main.SNElement;

/**
 * Order page whose URL is not built locally. It is read from app base data and passed through
 * dashiManager.parse on each refresh.
 */
public class MyNameOrderFragment extends BaseFragment {
    @SNInjectElement(id = R.id.wvMaiName)
    SNElement wvMaiName;
    IAppManager appManager;
    IJavaScriptManager javaScriptManager;
    IDataManager dataManager;
    IDashiManager dashiManager;

    @Override
    public void onLoadElement(SNElement element) {
        super.onLoadElement(element);
        appManager = ManagerFactory.instance($).createAppManager();
        javaScriptManager = ManagerFactory.instance($).createJavaScriptManager();
        dataManager = ManagerFactory.instance($).createDataManager();
        dashiManager = ManagerFactory.instance($).createDashiManager();

        SNWebView w = wvMaiName.toView(SNWebView.class);
        // The inner web element is held as a final local so the async base-data callback can load
        // into it.
        final SNElement wv = w.getWebView();
        wv.webResponsive();
        wv.webAllowOpenUrlInApp();
        wv.jsInterface(javaScriptManager,"QM");
        wv.webViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL goes to the opener unchanged, with no query parameter added.
                appManager.openUrlInApp(url);
                return true;
            }
        });
        //刷新
        wvMaiName.toView(SNWebView.class).setRefreshEnable(true);

        wvMaiName.toView(SNWebView.class).setOnPullRefreshListener(new SNWebView.SNOnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Base data is fetched again on every refresh, so a changed order URL appears on
                // the next pull.
                dataManager.getDataBase(new AsyncManagerListener() {
                    @Override
                    public void onResult(AsyncManagerResult result) {
                        // A null anywhere in the result chain, or a failure in parse, is caught and
                        // logged. The page then keeps what it already shows.
                        try {
                            String order = result.getResult(DataAppModel.class).getDataShop().getOrder();
                            wv.loadUrl(dashiManager.parse(order));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }


            @Override
            public void onLoadMore(boolean isBottom) {

            }
        });
        w.setAutoRefresh(true);//自动刷新
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_order_name;
    }
}
