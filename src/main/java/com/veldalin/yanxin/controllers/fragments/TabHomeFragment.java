/*
 * Shows a pull-to-refresh list of stores for the home tab, fetched for the device's coordinates.
 * Loading element, refresh manager and first load run in order: onLoadElement builds the refresh
 * manager, its onCreate callback keeps it and binds the list adapter, then loadStores starts the
 * fetch. loadStores reads a location first if none is held yet. The shared result listener fills
 * storesListManager and sets the text of the home activity's tabItemFaxian tab.
 */
package com.veldalin.yanxin.controllers.fragments;

import android.location.Location;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.activitys.HomeActivity;
import com.veldalin.yanxin.controllers.injects.StoreAdapterViewInject;
import com.veldalin.yanxin.cores.common.LocationHelper;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.IWaimaiManager;
import com.veldalin.yanxin.models.StoreModel;
import com.sn.annotation.SNInjectElement;
import com.sn.controlers.slidingtab.homebottomtab.SNHomeBottomTabItem;
import com.sn.core.managers.SNRefreshManager;
import com.sn.interfaces.SNPullRefreshManagerListener;
import com.sn.main.SNElement;

import java.util.ArrayList;

public class TabHomeFragment extends BaseFragment {
    @SNInjectElement(id = R.id.lvSeller)
    SNElement lvSeller;

    /**
     * Created in onInitManager and used by every store request in loadStores, so it must exist
     * before the refresh manager's onCreate fires.
     */
    IWaimaiManager waimaiManager;

    /**
     * 列表刷新管理
     */
    SNRefreshManager<StoreModel> storesListManager;

    @Override
    public void onVisible() {
        super.onVisible();
        // Sets the title bar to the home title and shows the navigation bar each time this tab
        // becomes visible.
        getBaseActivity().navTitleBar.showNavTitle($.stringResId(R.string.title_home));
        getBaseActivity().showNavBar();
    }

    @Override
    public void onLoadElement(SNElement rootView) {
        super.onLoadElement(rootView);


        // The listener's onCreate runs once the manager exists; onRefresh reuses the same
        // first-page load without the loading overlay.
        $.createRefreshManager(lvSeller, new SNPullRefreshManagerListener() {
            @Override
            public void onRefresh(SNRefreshManager refreshManager) {
                loadStores(true, false);
            }

            @Override
            public void onLoadMore(SNRefreshManager refreshManager) {

            }

            @Override
            public void onCreate(SNRefreshManager refreshManager) {
                // Kept before loadStores is called, because the result listener reads the page and
                // sets data through this field.
                storesListManager = refreshManager;
                //绑定数据适配器
                lvSeller.bindListAdapter(refreshManager, R.layout.adapter_stores_item, StoreAdapterViewInject.class);

                loadStores(true, true);
            }

        });

    }


    /**
     * Only calls with first set to true send a request. The loading overlay opened here is closed
     * only by the result listener's last step.
     */
    private void loadStores(boolean first, boolean animation) {
        if (animation) $.openLoading();

        if (first) {
            final AsyncManagerListener asyncManagerListener = new AsyncManagerListener() {
                @Override
                public void onResult(AsyncManagerResult result) {
                    ArrayList<StoreModel> stores = new ArrayList<>();
                    if (result.isSuccess()) {
                        // On success the reply is the full store list, and the distance check
                        // below may still replace it.
                        stores = result.getResult(ArrayList.class);

                        //判断是否允许发现功能
                        if (!LocationHelper.isAllowDistance()) {
                            // When distance is not allowed, the tab text is changed and the
                            // fetched stores are dropped, so only the null row below can remain.
                            $.getActivity(HomeActivity.class).tabItemFaxian.toView(SNHomeBottomTabItem.class).setText("联系客服");
                            stores = new ArrayList<>();
                        } else {
                            $.getActivity(HomeActivity.class).tabItemFaxian.toView(SNHomeBottomTabItem.class).setText("发现");
                        }

                        if (TabHomeFragment.this.storesListManager.getPage() == 1) {
                            // A null entry is put first on page 1 and reaches the bound adapter as
                            // the first row. With distance disallowed this gives a one-entry list
                            // [null], which goes to setData rather than done.
                            stores.add(0, null);
                        }

                        if (stores.size() == 0) {
                            // Reached only on later pages that return nothing; on page 1 the null
                            // entry keeps the size at least 1.
                            TabHomeFragment.this.storesListManager.done();
                        } else {
                            TabHomeFragment.this.storesListManager.setData(stores);
                            TabHomeFragment.this.storesListManager.success();
                        }
                    } else if (result.isError()) {
                        // On error the list is still marked successful, with no rows, and the tab
                        // text is set as in the disallowed case.
                        $.getActivity(HomeActivity.class).tabItemFaxian.toView(SNHomeBottomTabItem.class).setText("联系客服");
                        stores = new ArrayList<>();
                        TabHomeFragment.this.storesListManager.setData(stores);
                        TabHomeFragment.this.storesListManager.success();
                    }
                    // Runs for every result, including one that is neither success nor error.
                    $.closeLoading();
                }
            };

            // Without a stored location, the store request waits for a location lookup and then
            // initLocation. The return stops the request at the end of the method from being sent
            // a second time.
            if (!LocationHelper.isInitLocation) {

                LocationHelper.getLocation($, new AsyncManagerListener() {
                    @Override
                    public void onResult(AsyncManagerResult result) {
                        if (result.isSuccess()) {
                            Location location = result.getResult(Location.class);
                            LocationHelper.initLocation($, location, new AsyncManagerListener() {
                                @Override
                                public void onResult(AsyncManagerResult result) {
                                    if (!result.isSuccess()) {
                                        // A failed initLocation is only shown as a toast; stores
                                        // are still requested with whatever lat and lng
                                        // LocationHelper holds.
                                        getBaseActivity().toast(result.getMessage());
                                    }

                                    waimaiManager.getStoreList(LocationHelper.lat, LocationHelper.lng, asyncManagerListener);
                                }
                            });

                        } else {
                            getBaseActivity().toast(result.getMessage());

                            // If no location could be read, the store request still goes out with
                            // the stored coordinates.
                            waimaiManager.getStoreList(LocationHelper.lat, LocationHelper.lng, asyncManagerListener);
                        }
                    }
                });
                return;
            }


            waimaiManager.getStoreList(LocationHelper.lat, LocationHelper.lng, asyncManagerListener);
        }
    }

    @Override
    public void onInitManager() {
        super.onInitManager();
        waimaiManager=ManagerFactory.instance($).createWaimaiManager();
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_tab_home_main;
    }


}
