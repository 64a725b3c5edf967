/*
 * Hosts a single web page in a pull-to-refresh web view. onInitManager creates the managers, and
 * onLoadElement then sets up the web view. The page's JavaScript can reach a manager named "QM"
 * and is bound to Baidu statistics. Taps on valid links are logged and opened by the app manager
 * instead of inside this view. Each pull fetches the base data, builds the page URL from its shop
 * home value with dashiManager.parse, and loads it. Auto refresh is turned on only after the
 * refresh listener is attached.
 */
package com.veldalin.yanxin.controllers.fragments;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.mobstat.StatService;
import com.veldalin.yanxin.R;
import com.veldalin.yanxin.cores.common.UrlHelper;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.app.interfaces.IAppManager;
import com.veldalin.yanxin.managers.app.interfaces.IJavaScriptManager;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.IDashiManager;
import com.veldalin.yanxin.managers.source.interfaces.IDataManager;
import com.veldalin.yanxin.managers.source.interfaces.ITongjiManager;
import com.veldalin.yanxin.models.DataAppModel;
import com.sn.annotation.SNInjectElement;
import com.sn.controlers.SNWebView;
import com.sn.main.SNElement;

public class MasterFragment extends BaseFragment
{
    @SNInjectElement(id = R.id.wvMaster) SNElement wvMaster;

    IJavaScriptManager javaScriptManager;
    IDataManager dataService;
    IDashiManager dashiManager;
    IAppManager appManager;
    ITongjiManager tongjiManager;

    @Override
    public void onInitManager(){
        super.onInitManager();
        appManager = ManagerFactory.instance($).createAppManager();
        javaScriptManager = ManagerFactory.instance($).createJavaScriptManager();
        dataService = ManagerFactory.instance($).createDataManager();
        dashiManager = ManagerFactory.instance($).createDashiManager();
        tongjiManager = ManagerFactory.instance($).createTongjiManager();
    }

    @Override
    public int onLayout(){
        return R.layout.fragment_master;
    }

    @Override
    public void onVisible(){
        super.onVisible();
        getBaseActivity().navTitleBar.showNavTitle("大师点金");
        getBaseActivity().showNavBar();
    }

    @Override
    public void onLoadElement(SNElement el){
        super.onLoadElement(el);

        wvMaster.webResponsive();
        wvMaster.webAllowOpenUrlInApp();
        wvMaster.jsInterface(javaScriptManager, "QM");
        // StatService needs the platform WebView, so it is taken from inside the library wrapper.
        StatService.bindJSInterface(getActivity(), wvMaster.getWebView().toView(WebView.class));
        wvMaster.webViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the web view from loading the URL itself. URLs that
                // UrlHelper rejects return false and load in this view as normal.
                if(UrlHelper.isValidUrl(url)){
                    tongjiManager.event("402");
                    appManager.openUrlInApp(url);
                    return true;
                }
                return false;
            }
        });
        wvMaster.webEnableRefresh(true);
        wvMaster.webOnPullRefreshListener(new SNWebView.SNOnPullRefreshListener() {
            @Override
            public void onRefresh() {
                dataService.getDataBase(new AsyncManagerListener() {
                    @Override
                    public void onResult(AsyncManagerResult result) {
                        // On failure nothing is loaded, and the page keeps whatever it last
                        // showed.
                        if (result.isSuccess()) {
                            DataAppModel data = result.getResult(DataAppModel.class);
                            String url = dashiManager.parse(data.getDataShop().getHome(), "大师点金");
                            wvMaster.loadUrl(url);
                        }
                    }
                });
            }

            // Only pull-to-refresh is used; loading more does nothing.
            @Override
            public void onLoadMore(boolean active) {

            }
        });
        wvMaster.toView(SNWebView.class).setAutoRefresh(true);
    }
}
