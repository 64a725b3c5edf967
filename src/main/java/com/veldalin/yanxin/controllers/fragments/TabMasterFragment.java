/*
 * Shows the master naming tab: a banner slider above a sliding tab strip whose pages are one
 * MasterListFragment per product category fetched from the WX1 manager. onLoadElement creates the
 * manager and the banner, then load() hides the main layout behind a loading indicator until the
 * category request answers. On success the title and fragment lists are rebuilt in step and bound
 * to the pager and tab layout. The header pager is pointed at the first page's scrollable
 * container, and again at each page that becomes selected.
 */
package com.veldalin.yanxin.controllers.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldalin.yanxin.R;
import com.veldalin.yanxin.cores.mgview.MGImages;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.IWX1Manager;
import com.veldalin.yanxin.models.WXProductCateModel;
import com.lzy.widget.HeaderScrollHelper;
import com.lzy.widget.HeaderViewPager;
import com.sn.annotation.SNInjectElement;
import com.sn.controlers.SNFragmentScrollable;
import com.sn.main.SNElement;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品标签
 * 大师起名
 */

public class TabMasterFragment extends BaseFragment {

    @SNInjectElement(id = R.id.scrollableLayoutMaster)
    SNElement scrollableLayoutMaster;
    @SNInjectElement(id = R.id.tlMainMaster)
    SNElement tlMainMaster;
    @SNInjectElement(id = R.id.vpMainMaster)
    SNElement vpMainMaster;
    IWX1Manager iwx1Manager;
    @SNInjectElement(id = R.id.slideBannserMaster)
    SNElement slideBannserMaster;
    @SNInjectElement(id = R.id.ll_main)
    SNElement ll_main;

    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();


    @Override
    public void onVisible() {
        super.onVisible();
        // Title and nav bar are set on every display because the Me tab hides the nav bar when it
        // is shown.
        getBaseActivity().navTitleBar.showNavTitle($.stringResId(R.string.dashiqiming));
        getBaseActivity().showNavBar();
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_tab_master;
    }
    @Override
    public void onLoadElement(SNElement el) {
        super.onLoadElement(el);
        // The manager has to exist before load() below, which calls it straight away.
        iwx1Manager = ManagerFactory.instance($).createWX1Manager();
        MGImages.create($, slideBannserMaster).initMasterSliders();
        load();

    }

    void load() {
        // The main layout stays hidden until the request answers, whether it succeeds or fails.
        ll_main.visible(View.GONE);
        $.openLoading();
        iwx1Manager.getCates(new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult amResult) {
                ll_main.visible(View.VISIBLE);
                $.closeLoading();
                // On failure nothing is bound, so the layout reappears with whatever pager content
                // it already had.
                if (amResult.isSuccess()) {
                    List<WXProductCateModel> wxProductCateModels = amResult.getResult(List.class);
                    // Fresh lists replace the old ones so a repeated load does not append
                    // duplicate tabs; titles and fragments stay index-aligned, so category 3 gives
                    // title 3 and page 3.
                    mTitles = new ArrayList<>();
                    mFragments = new ArrayList<>();

                    for (WXProductCateModel item : wxProductCateModels) {
                        mTitles.add(item.getName());
                        mFragments.add(MasterListFragment.instance(item));
                    }

                    vpMainMaster.toView(SNFragmentScrollable.class).bindData(getFragmentManager(), mFragments, mTitles, 0);
                    tlMainMaster.toView(SlidingTabLayout.class).setViewPager(vpMainMaster.toView(ViewPager.class));
                    // Reads index 0, so this path expects at least one category, and each page
                    // fragment must implement ScrollableContainer for the cast to hold.
                    scrollableLayoutMaster.toView(HeaderViewPager.class).setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) mFragments.get(0));
                    vpMainMaster.toView(SNFragmentScrollable.class).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Follows the newly selected page so the header scrolling tracks that
                            // page's list.
                            scrollableLayoutMaster.toView(HeaderViewPager.class).setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) mFragments.get(position));
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                }
            }
        });


    }


}
