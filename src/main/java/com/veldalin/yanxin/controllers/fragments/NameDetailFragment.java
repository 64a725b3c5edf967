/*
 * Hosts one detail page of a name report, chosen by an integer type set through getInstance.
 * onInitManager maps that type to a server path under the current API domain, opens a loading
 * dialog, and loads the page. The web client closes the dialog when the page finishes, and valid
 * URLs are opened in the app instead. The inner JavaScriptInterface, exposed as "QM", lets the
 * page read the current name options as URL-encoded bodies, check permission for the
 * duplicate-name report, and fire a "next" app event. For type 641, onUserVisible swaps the locked
 * duplicate-name page for the full one once the user has gained permission.
 */
package com.veldalin.yanxin.controllers.fragments;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.activitys.BaseActivity;
import com.veldalin.yanxin.cores.common.UrlHelper;
import com.veldalin.yanxin.cores.configs.APIConfig;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.app.impls.JavaScriptManager;
import com.veldalin.yanxin.models.NameOptionModel;
import com.veldalin.yanxin.models.UserModel;
import com.sn.annotation.SNInjectElement;
import com.sn.controlers.SNWebView;
import com.sn.main.SNElement;
import com.sn.main.SNManager;

public class NameDetailFragment extends BaseFragment {

    @SNInjectElement(id = R.id.wvMain)
    SNElement wvMain;
    /**
     * Read once when the fragment is constructed. Every URL built later uses this value even if
     * the current domain changes.
     */
    String domain = APIConfig.getApiCurrentDomain();
    int type;
    boolean showNext;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShowNext() {
        return showNext;
    }

    public void setShowNext(boolean showNext) {
        this.showNext = showNext;
    }

    /**
     * The type and showNext flag must be set before onInitManager runs, because they decide which
     * URL is loaded.
     */
    public static NameDetailFragment getInstance(int pageType, boolean showNext) {
        NameDetailFragment fragment = new NameDetailFragment();
        fragment.setType(pageType);
        fragment.setShowNext(showNext);
        return fragment;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Only the duplicate-name type (641) can change pages after its first load.
        if (getType() == 641) {
            UserModel user = UserModel.getCurrentUser();
            //如果有了权限，则在重新加载
            if (wvMain.getWebView().toView(WebView.class).getUrl().contains("chongMingDetail") && user != null && user.hasChongmingPermission()) {
                getBaseActivity().openLoadingEnableClose();
                wvMain.loadUrl(domain + "index/name/sameNameDetail");
            }
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onInitManager() {
        super.onInitManager();
        getBaseActivity().openLoadingEnableClose();
        // Types not matched below keep this baseDetail page. Each check is independent and no type
        // matches two of them, so their order has no effect.
        String url = domain + "index/name/baseDetail?red=1";
        //如果同名，则加载重名
        if (getType() == 641) {
            UserModel user = UserModel.getCurrentUser();
            if (user == null || !user.hasChongmingPermission()) {
                url =  domain + "index/name/chongMingDetail?red=1";
            } else {
                url =domain + "index/name/sameNameDetail?red=1";
            }
        }
        if (getType() == 642) {
            url =domain + "index/name/sameNameDetail?red=1";
        }
        //如果请求的是趋势，则打开趋势
        if (getType() == 636) {
            url =domain + "index/name/qushiDetail?red=1";
        }
        //如果数字星象
        if (getType() == 635) {
            url =domain + "index/name/zixingDetail?red=1";
        }
        //如果五音
        if (getType() == 634) {
            url =domain + "index/name/yindiaoDetail?red=1";
        }
        if (getType() == 640) {
            url = domain + "index/name/baziDetail?red=1";
        }
        //八卦
        if (getType() == 637) {
            url = domain + "index/name/baguaDetail?red=1";
        }
        //诗词歌赋
        if (getType() == 638) {
            url = domain + "index/name/poemDetail?red=1";
        }
        //如果五格头部
        if (getType() == 639) {
            url = domain + "index/name/wugeDetail?red=1";
        }
        //奇人
        if (getType() == 643) {
            url = domain + "index/name/qirenfirstdetail?red=1";
        }

        //是否要展现下一步
        if (isShowNext()) {
            url += "&shownext=1";
        }
        SNWebView w = wvMain.toView(SNWebView.class);
        wvMain.webResponsive();
        w.setEnableProgress(false);
        // Refresh, pull-to-load and the progress bar are all turned off, so the page loads only
        // once per URL.
        w.setRefreshEnable(false);
        w.setPullLoadEnable(false);
        wvMain.jsInterface(new JavaScriptInterface($), "QM");
        wvMain.loadUrl(url);
        wvMain.webViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that pass urlValid are opened in the app and cancelled here. Anything else
                // is left for this WebView to handle itself.
                if ($.util.urlValid(url)) {
                    ManagerFactory.instance($).createAppManager().openUrlInApp(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the loading dialog opened in onInitManager or onUserVisible.
                $.closeLoading();
            }
        });
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_name_detail;
    }


    /**
     * Adds name-option readers and navigation hooks to the base JavaScript manager for the pages
     * loaded above.
     */
    class JavaScriptInterface extends JavaScriptManager {
        public JavaScriptInterface(SNManager mg) {
            super(mg);
        }

        @JavascriptInterface
        public String getNameOptionBody() {
            // Turns the whole option model's body into URL parameters and logs the result before
            // returning it.
            NameOptionModel optionModel = ManagerFactory.instance($).createNameOptionManager().getNameOption();
            String bodyUrl = UrlHelper.bodyToaUrlParams(optionModel.toBody());
            $.util.logDebug(NameDetailFragment.class, bodyUrl);
            return bodyUrl;
        }


        @JavascriptInterface
        public String getPoemOptionBody() {
            // The name sent is first name plus last name joined with no separator.
            NameOptionModel optionModel = ManagerFactory.instance($).createNameOptionManager().getNameOption();
            // Values are URL-encoded. lang is always sent empty.
            return "name=" + UrlHelper.encode(optionModel.getFirstName() + optionModel.getLastName()) + "&title=" + UrlHelper.encode(optionModel.getTitle()) + "&content=" + UrlHelper.encode(optionModel.getContent()) + "&lang=";
        }

        @JavascriptInterface
        public String getCurrentName() {
            // Reads the option twice, joining first and last name with no separator and no
            // encoding.
            return ManagerFactory.instance($).createNameOptionManager().getNameOption().getFirstName() + ManagerFactory.instance($).createNameOptionManager().getNameOption().getLastName();
        }


        @JavascriptInterface
        public String getQiRenOptionBody() {
            // Sends the two name parts as separate URL-encoded parameters.
            NameOptionModel optionModel = ManagerFactory.instance($).createNameOptionManager().getNameOption();
            return "firstName=" + UrlHelper.encode(optionModel.getFirstName()) + "&lastName=" + UrlHelper.encode(optionModel.getLastName());
        }

        @JavascriptInterface
        public void checkChongming() {
            // Does nothing unless the user passes the login check. If they do, it opens the gold
            // task activity built with argument 1.
            if (UserModel.checkLogin($.getActivity(BaseActivity.class))) {
                Intent i = ManagerFactory.instance($).createIntentManager().instanceGoldTaskActivityIntent(1);
                $.getActivity(BaseActivity.class).startActivityAnimate(i);
            }
        }

        @JavascriptInterface
        public void next() {
            // The page does not navigate itself. Listeners for "name_detail_next" decide what
            // comes next.
            $.fireAppEventListener("name_detail_next");
        }

    }
}
