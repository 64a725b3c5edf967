/*
 * Shows the products of one category as a pull-to-refresh list that sits inside a
 * HeaderScrollHelper container. Create it with instance so the category is set before
 * onLoadElement runs. Without a category, no refresh manager is made and the list is never bound.
 * When the refresh manager is created, it binds the list adapter and makes the first load with a
 * loading overlay; later pulls reload without one. Both kinds of load feed results or errors into
 * the same refresh manager.
 */
package com.veldalin.yanxin.controllers.fragments;

import android.view.View;
import android.widget.ScrollView;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.injects.TabMasterAdapterInject;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.IWX1Manager;
import com.veldalin.yanxin.models.BaseModel;
import com.veldalin.yanxin.models.WXProductCateModel;
import com.lzy.widget.HeaderScrollHelper;
import com.sn.annotation.SNInjectElement;
import com.sn.core.managers.SNRefreshManager;
import com.sn.interfaces.SNPullRefreshManagerListener;
import com.sn.main.SNElement;

import java.util.List;

public class MasterListFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {

    @SNInjectElement(id= R.id.lvMainMaster) SNElement lvMainMaster;
    @SNInjectElement(id=R.id.svProductCommentMaster) SNElement svProductCommentMaster;
    IWX1Manager wx1Manager;

    WXProductCateModel cateModel;
    /**
     * Setting the category here, before the fragment is attached, is what allows onLoadElement to
     * build the list.
     */
    public static MasterListFragment instance(WXProductCateModel m){
        MasterListFragment f = new MasterListFragment();
        f.setCateModel(m);
        return f;
    }

    public void setCateModel(WXProductCateModel cateModel) {
        this.cateModel = cateModel;
    }

    @Override
    public int onLayout(){
        return R.layout.fragment_masterlist;
    }

    @Override
    public void onInitManager() {
        super.onInitManager();
        wx1Manager = ManagerFactory.instance($).createWX1Manager();
    }

    @Override
    public void onLoadElement(SNElement el){
        super.onLoadElement(el);

        if(cateModel != null){
            $.createRefreshManager(svProductCommentMaster, new SNPullRefreshManagerListener() {
                @Override
                public void onRefresh(SNRefreshManager snRefreshManager) {
                    load(cateModel.getId(), false);
                }

                @Override
                public void onLoadMore(SNRefreshManager snRefreshManager) {

                }

                @Override
                public void onCreate(SNRefreshManager snRefreshManager) {
                    // The list adapter is bound to the refresh manager itself, so setData on it
                    // updates the rows.
                    pullRefreshManager = (SNRefreshManager<BaseModel>) snRefreshManager;
                    lvMainMaster.bindListAdapter(pullRefreshManager, R.layout.adapter_tab_master, TabMasterAdapterInject.class);
                    load(cateModel.getId(), true);
                }
            });
        }
    }

    /**
     * Set only in the refresh manager's onCreate, and read by every load callback.
     */
    SNRefreshManager<BaseModel> pullRefreshManager;

    /**
     * isOpenLoading is true only for the first load from onCreate; pull-to-refresh passes false
     * because the refresh control already shows progress.
     */
    void load(String cateId, final boolean isOpenLoading){
        if(isOpenLoading){
            getBaseActivity().openLoading();
        }
        wx1Manager.getAllProducts(cateId, new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                // The overlay is closed before the result is checked, so it closes on failure too.
                if(isOpenLoading){
                    getBaseActivity().closeLoading();
                }
                if(result.isSuccess()){
                    // The result list replaces the data, then success and done end the refresh.
                    pullRefreshManager.setData(result.getResult(List.class));
                    pullRefreshManager.success();
                    pullRefreshManager.done();
                }else{
                    pullRefreshManager.error(result.getMessage());
                }
            }
        });
    }

    /**
     * HeaderScrollHelper asks for the view whose scroll position it tracks, which is the product
     * list once it has been injected.
     */
    @Override
    public View getScrollableView() {
        if(lvMainMaster != null){
            return lvMainMaster.toView();
        }
        // Before injection, an empty ScrollView is returned instead. It is created once and kept,
        // so every later call gets the same instance.
        if(scrollView == null){
            scrollView = new ScrollView($.getContext());
        }
        return scrollView;
    }

    ScrollView scrollView;
}
