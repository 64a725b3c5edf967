/*
 * Requests the base data from the data manager when the view loads and shows the recharge entries
 * of the DataAppModel as plain text rows in lvList. A failed request shows the server message as a
 * toast and leaves the list without an adapter.
 */
package com.veldalin.yanxin.controllers.fragments;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.models.DataAppModel;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;

/**
 * The recharge options the server offers, as a plain list (no purchase is made here).
 */
public class MeGoldRechargeFragment extends BaseFragment {
    @SNInjectElement(id = R.id.lvList)
    SNElement lvList;

    @Override
    public void onLoadElement(SNElement root) {
        super.onLoadElement(root);
        ManagerFactory.instance($).createDataManager().getDataBase(new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                if (result.isSuccess()) {
                    // A stock ArrayAdapter is used, so each recharge string becomes one
                    // simple_list_item_1 row, with no click handling.
                    lvList.toView(ListView.class).setAdapter(new ArrayAdapter<String>($.getContext(),
                            android.R.layout.simple_list_item_1, result.getResult(DataAppModel.class).getRecharges()));
                } else {
                    $.toast(result.getMessage());
                }
            }
        });
    }

    @Override
    public int onLayout() {
        return R.layout.activity_list;
    }
}
