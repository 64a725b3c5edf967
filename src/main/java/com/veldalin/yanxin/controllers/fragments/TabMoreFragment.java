/*
 * Shows the customer service tab: one button that asks the customer service manager to start
 * contact, plus a scroll view made visible on load. Each time it is shown it displays the nav bar
 * with the contact customer service title. On load it also relabels HomeActivity's tabItemFaxian
 * bottom tab with that same text.
 */
package com.veldalin.yanxin.controllers.fragments;

import android.view.View;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.activitys.HomeActivity;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.app.interfaces.IAppManager;
import com.veldalin.yanxin.managers.app.interfaces.IJavaScriptManager;
import com.veldalin.yanxin.managers.source.interfaces.ICustomerServiceManager;
import com.veldalin.yanxin.managers.source.interfaces.IDataManager;
import com.sn.annotation.SNInjectElement;
import com.sn.controlers.slidingtab.homebottomtab.SNHomeBottomTabItem;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;

public class TabMoreFragment extends BaseFragment {


    @SNInjectElement(id = R.id.btService)
    SNElement btService;
    @SNInjectElement(id = R.id.scrollView4)
    SNElement scrollView4;
    IAppManager appManager;
    ICustomerServiceManager customerServiceManager;
    IDataManager dataManager;
    IJavaScriptManager javaScriptManager;

    @Override
    public void onInitManager() {
        super.onInitManager();
        appManager = ManagerFactory.instance($).createAppManager();
        javaScriptManager = ManagerFactory.instance($).createJavaScriptManager();
        dataManager = ManagerFactory.instance($).createDataManager();
        customerServiceManager = ManagerFactory.instance($).createCustomerServiceManager();

    }

    @Override
    public int onLayout() {
        return R.layout.fragment_tab_more;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The nav bar is shown again because the Me tab hides it, and the title is reset on every
        // display.
        getBaseActivity().showNavBar();
        getBaseActivity().navTitleBar.showNavTitle("联系客服");
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void onLoadElement(SNElement el) {
        super.onLoadElement(el);
        initKefu();
    }

    void initKefu() {
        btService.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                // The button only hands off to the manager; this fragment does nothing further
                // after the tap.
                customerServiceManager.contect();
            }
        });


        scrollView4.visible(View.VISIBLE);
        // Needs the hosting activity to be a HomeActivity whose tabItemFaxian wraps a
        // SNHomeBottomTabItem, since both are cast and read here.
        $.getActivity(HomeActivity.class).tabItemFaxian.toView(SNHomeBottomTabItem.class).setText("联系客服");


    }


}
