/*
 * Fetches NameModel rows from the name manager for the mode sent by HomeModeActivity and the
 * stored name options, then binds them to lvNames with NameItemInject. Tapping a row saves that
 * name's last name through the option manager and opens NameDetailActivity, which reads the
 * options back for its title. mode is assigned in onInitNavBar, and onCreate reads it after
 * super.onCreate returns.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.os.Bundle;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.injects.NameItemInject;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.INameOptionManager;
import com.veldalin.yanxin.models.NameModel;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNAdapterOnItemClickListener;
import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

import java.util.List;

/** Names the mode's naming API makes from the stored options; a name opens its detail. */
public class NameListActivity extends BaseActivity {
    @SNInjectElement(id = R.id.lvNames)
    SNElement lvNames;
    /**
     * Set in onInitManager. It is used both to read the options for the query and to save the
     * chosen last name.
     */
    INameOptionManager nameOptionManager;
    int mode;

    @Override
    public int onLayout() {
        return R.layout.activity_name_list;
    }

    @Override
    public void onInitManager() {
        super.onInitManager();
        nameOptionManager = ManagerFactory.instance($).createNameOptionManager();
    }

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavBack();
        // When the intent carries no mode extra, mode 1 is used.
        mode = getIntent().getIntExtra(HomeModeActivity.INT_EXTRA_MODE, 1);
        navTitleBar.showNavTitle(ManagerFactory.instance($).createNameModeManager().getModeName(mode));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openLoading();
        ManagerFactory.instance($).createNameManager().getNames(mode, nameOptionManager.getNameOption(), new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                // The loading indicator is closed first, on success and failure alike.
                closeLoading();
                // On failure the server message is shown and the list stays unbound, with no click
                // handler.
                if (!result.isSuccess()) {
                    toast(result.getMessage());
                    return;
                }
                lvNames.bindListAdapter(result.getResult(List.class), R.layout.adapter_name_item, NameItemInject.class);
                lvNames.itemClick(new SNAdapterOnItemClickListener() {
                    @Override
                    public void onItemClick(SNAdapterViewInject inject) {
                        // Only the last name is saved, so the detail page shows the stored first
                        // name joined to this last name.
                        nameOptionManager.saveLastName(inject.getData(NameModel.class).getLastName());
                        startActivityAnimate(NameDetailActivity.class);
                    }
                });
            }
        });
    }
}
