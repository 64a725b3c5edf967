/*
 * Shows the current user's goods order page in a pull-to-refresh web view. The page URL is built
 * in reloadUrl from the user's token, nickname and avatar, and it is rebuilt each time the
 * fragment becomes visible or the user pulls to refresh. Links tapped inside the page never load
 * here; they go to the in-app URL opener instead. The managers are created in onLoadElement,
 * before the web client that uses appManager is attached.
 */
package com.veldalin.yanxin.controllers.fragments;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.cores.common.UrlHelper;
import com.veldalin.yanxin.cores.configs.APIConfig;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.app.interfaces.IAppManager;
import com.veldalin.yanxin.managers.app.interfaces.IJavaScriptManager;
import com.veldalin.yanxin.managers.source.interfaces.IDataManager;
import com.veldalin.yanxin.models.UserModel;
import com.sn.annotation.SNInjectElement;
import com.sn.controlers.SNWebView;
import com.sn.main.SNElement;

public class MyGoodsOrderFragment extends BaseFragment {
    @SNInjectElement(id = R.id.wvMaiGoods)
    SNElement wvMaiGoods;
    IJavaScriptManager javaScriptManager;
    IAppManager appManager;
    IDataManager dataManager;

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        reloadUrl();
    }

    @Override
    public void onLoadElement(SNElement element) {
        super.onLoadElement(element);
        appManager = ManagerFactory.instance($).createAppManager();
        javaScriptManager = ManagerFactory.instance($).createJavaScriptManager();
        dataManager = ManagerFactory.instance($).createDataManager();
        SNWebView w = wvMaiGoods.toView(SNWebView.class);
        w.getWebView().webResponsive();
        w.getWebView().webAllowOpenUrlInApp();
        // Pages loaded here can call the JavaScript manager under the name "QM".
        w.getWebView().jsInterface(javaScriptManager,"QM");
        w.getWebView().webViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link goes to the in-app opener with "hide_nav=1" added to its query.
                // Returning true keeps this WebView on the order list.
                appManager.openUrlInApp(url + (url.contains("?") ? "&" : "?") + "hide_nav=1");
                return true;
            }
        });
        //刷新
        wvMaiGoods.toView(SNWebView.class).setRefreshEnable(true);

        wvMaiGoods.toView(SNWebView.class).setOnPullRefreshListener(new SNWebView.SNOnPullRefreshListener() {
            @Override
            public void onRefresh() {
                reloadUrl();
            }

            // Loading more does nothing. New content only comes from reloadUrl.
            @Override
            public void onLoadMore(boolean isBottom) {

            }
        });
        // Auto refresh is turned on in addition to the reload that onUserVisible triggers.
        w.setAutoRefresh(true);
    }


    /**
     * Requires a logged-in user: getCurrentUser's result is dereferenced three times with no null
     * check. Its three values fill the WEBAPI_MY_ORDER placeholders in this order. The nickname
     * and avatar are URL-encoded, but the token is inserted as is.
     */
    void reloadUrl() {
        String url = $.util.strFormat(APIConfig.WEBAPI_MY_ORDER,
                UserModel.getCurrentUser().getVeldalinTuanToken(),
                UrlHelper.encode(UserModel.getCurrentUser().getNicheng()),
                UrlHelper.encode(UserModel.getCurrentUser().getAvatar()));
        wvMaiGoods.loadUrl(url);
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_order_goods;
    }
}
