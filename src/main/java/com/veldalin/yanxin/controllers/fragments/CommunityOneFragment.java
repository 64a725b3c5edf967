/*
 * Picks its layout from isMaster, so the flag must be set before the view is created. With the
 * recommend layout nothing more happens. With the master layout it fills the header and puts a
 * MasterFragment into the masterPage container. Two app events then swap that container: one shows
 * MasterListFragment for the catid extra, the other shows TabCzqFragment.
 */
package com.veldalin.yanxin.controllers.fragments;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.views.MasterHeaderView;
import com.veldalin.yanxin.models.WXProductCateModel;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNAppEventListener;
import com.sn.main.SNElement;

/**
 * A community page: the master area (header above a page area) when isMaster, else the
 * recommended topics and lessons.
 */
public class CommunityOneFragment extends BaseFragment {
    public boolean isMaster;
    @SNInjectElement(id = R.id.masterHeader)
    SNElement masterHeader;

    @Override
    public int onLayout() {
        return isMaster ? R.layout.fragment_community_master : R.layout.fragment_community_recommend;
    }

    @Override
    public void onLoadElement(SNElement root) {
        super.onLoadElement(root);
        if (!isMaster) {
            return;
        }
        masterHeader.toView(MasterHeaderView.class).dataIn();
        showPage(new MasterFragment());
        $.setAppEventListener("onShowCatItem", new SNAppEventListener() {
            @Override
            public void onEvent(Intent data) {
                WXProductCateModel cate = new WXProductCateModel();
                // A missing catid extra becomes the id "0".
                cate.setId(String.valueOf(data.getIntExtra("catid", 0)));
                showPage(MasterListFragment.instance(cate));
            }
        });
        $.setAppEventListener("onShowMasters", new SNAppEventListener() {
            @Override
            public void onEvent(Intent data) {
                showPage(new TabCzqFragment());
            }
        });
    }

    void showPage(Fragment page) {
        // commitAllowingStateLoss lets an event-driven swap go through after the state is saved,
        // where commit would throw; the swapped page may then be missing after the fragment is
        // restored.
        getChildFragmentManager().beginTransaction().replace(R.id.masterPage, page).commitAllowingStateLoss();
    }
}
