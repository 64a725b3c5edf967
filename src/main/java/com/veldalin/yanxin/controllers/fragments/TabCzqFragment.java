/*
 * Shows the column tab: a fixed web page from APIConfig.FRAGMENT_TAB_CZQ plus a button that opens
 * a product. The managers are created in onInitManager and are used only by the button handler.
 * The page is loaded once in onLoadElement, and scroll-pull is disabled. A button press fetches
 * product "36" from the WX1 manager and opens its detail activity on success, or toasts the
 * failure message.
 */
package com.veldalin.yanxin.controllers.fragments;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.activitys.WXProductDetailActivity;
import com.veldalin.yanxin.cores.configs.APIConfig;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.app.interfaces.IAppManager;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.IWX1Manager;
import com.veldalin.yanxin.models.WXProductModel;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;

public class TabCzqFragment extends BaseFragment {
    IAppManager appManager;
    @SNInjectElement(id = R.id.wvWenda)
    SNElement wvWenda;
    @SNInjectElement(id = R.id.btnCZQ)
    SNElement btnCZQ;
    IWX1Manager wx1Manager;
    @Override
    public void onInitManager() {
        super.onInitManager();
        appManager = ManagerFactory.instance($).createAppManager();
        wx1Manager = ManagerFactory.instance($).createWX1Manager();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The title names the column's author and is set every time the tab becomes visible.
        getBaseActivity().navTitleBar.showNavTitle("李文博专栏");
        getBaseActivity().showNavBar();
    }

    @Override
    public void onLoadElement(SNElement element) {
        super.onLoadElement(element);
        wvWenda.webResponsive();
        wvWenda.webAllowOpenUrlInApp();
        // Loaded only once. Visibility changes do not reload this page.
        wvWenda.loadUrl(APIConfig.FRAGMENT_TAB_CZQ);
        //禁止滑动
        wvWenda.webEnableScrollPull(false);
        btnCZQ.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                // The loading dialog is closed first on every result, so it never stays open,
                // whether the call succeeds or fails.
                $.openLoading();
                // The product ID is fixed, so this button always opens the same product.
                wx1Manager.getProduct("36", new AsyncManagerListener() {
                    @Override
                    public void onResult(AsyncManagerResult r) {
                        $.closeLoading();
                        if(r.isSuccess()){
                            WXProductModel wxProductModel = r.getResult(WXProductModel.class);
                            WXProductDetailActivity.open($,wxProductModel);
                        }else{
                            // Shows the server's failure message, with 1 as the second argument to
                            // toast.
                            $.toast(r.getMessage(), 1);
                        }
                    }
                });
            }
        });
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_tab_czq;
    }
}
