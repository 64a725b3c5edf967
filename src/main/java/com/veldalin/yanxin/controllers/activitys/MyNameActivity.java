/*
 * Lists the user's saved names in name rows, with loading and empty-text handling from
 * BaseListActivity.
 */
package com.veldalin.yanxin.controllers.activitys;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.injects.NameItemInject;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;

import java.util.ArrayList;

/**
 * The names the logged-in user saved.
 */
public class MyNameActivity extends BaseListActivity {
    public MyNameActivity() {
        super(R.layout.adapter_name_item, NameItemInject.class);
    }

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("我的名字");
        navTitleBar.showNavBack();
    }

    /**
     * The address has no paging: page 1 holds every saved name and later pages none.
     */
    @Override
    void load(int page, AsyncManagerListener listener) {
        if (page == 1) {
            // The one request; every name arrives in this single page.
            ManagerFactory.instance($).createNameManager().getMyNames(listener);
        } else {
            // Answered at once without a request: a locally built result with an empty list, so
            // loading more adds no rows.
            listener.onResult(new AsyncManagerResult(1, "", new ArrayList<Object>()));
        }
    }
}
