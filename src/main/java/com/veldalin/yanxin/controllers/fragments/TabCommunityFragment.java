/*
 * Holds two community tabs whose contents and labels depend on
 * AppConfig.COMMUNITY_TAB_ONE_SHOWMASTER. onLoadElement picks one of two layouts. Each layout sets
 * isMaster on the fragment at index 0 and index 1, and labels the tabs to match, so whichever
 * position has isMaster true is labelled "大师点金". onVisible sets the title to "大师" ("master") and
 * shows the nav bar.
 */
package com.veldalin.yanxin.controllers.fragments;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.cores.configs.AppConfig;
import com.sn.annotation.SNInjectElement;
import com.sn.controlers.slidingtab.underlinetab.SNUnderLineTabItem;
import com.sn.main.SNElement;

public class TabCommunityFragment extends BaseFragment {
    @SNInjectElement(id = R.id.tabBarBlock)
    SNElement tabBarBlock;
    @SNInjectElement(id = R.id.tabItemOne)
    SNElement tabItemOne;
    @SNInjectElement(id = R.id.tabItemTwo)
    SNElement tabItemTwo;


    @Override
    public void onVisible() {
        super.onVisible();
        getBaseActivity().navTitleBar.showNavTitle("大师");
        getBaseActivity().showNavBar();
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
    }

    @Override
    public void onLoadElement(SNElement element) {
        super.onLoadElement(element);
        if (AppConfig.COMMUNITY_TAB_ONE_SHOWMASTER) {
            oneShowMaster();
        } else {
            oneShowTuijian();
        }
    }

    //一个露出推荐；
    void oneShowTuijian() {
        // Index 0 shows recommendations ("精选推荐") and index 1 shows the master content ("大师点金").
        tabBarBlock.contentItem(CommunityOneFragment.class, 0).isMaster = false;
        tabBarBlock.contentItem(CommunityTwoFragment.class, 1).isMaster = true;
        tabItemOne.toView(SNUnderLineTabItem.class).setText("精选推荐");
        tabItemTwo.toView(SNUnderLineTabItem.class).setText("大师点金");
    }

    //一个露出大师
    void oneShowMaster() {
        // The reverse of oneShowTuijian: the master content is in the first tab.
        tabBarBlock.contentItem(CommunityOneFragment.class, 0).isMaster = true;
        tabBarBlock.contentItem(CommunityTwoFragment.class, 1).isMaster = false;
        tabItemOne.toView(SNUnderLineTabItem.class).setText("大师点金");
        tabItemTwo.toView(SNUnderLineTabItem.class).setText("精选推荐");
    }

    /*
     * 显示论坛栏目
     * */
    public void showForum() {
        // Selects index 1, which is the recommendation tab when the flag is set and the master tab
        // otherwise. It does nothing if called before the tab bar has been injected.
        if (tabBarBlock != null) tabBarBlock.currentItem(1);
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_tab_community;
    }
}
