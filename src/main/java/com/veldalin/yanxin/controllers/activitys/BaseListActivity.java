/*
 * Wires a refresh manager around lvList. On creation it binds the row adapter and item click, then
 * loads. Load, pull-to-refresh and load-more all go through loadPage, which asks the subclass's
 * load for the manager's current page and turns the result into an error, a done or new data.
 * Subclasses give the row layout and inject class through the constructor and implement load;
 * overriding onItemClick is optional.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.os.Bundle;
import android.view.View;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.sn.annotation.SNInjectElement;
import com.sn.core.managers.SNRefreshManager;
import com.sn.interfaces.SNAdapterOnItemClickListener;
import com.sn.interfaces.SNPullRefreshManagerListener;
import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

import java.util.List;

/**
 * A pull-to-refresh list of the rows a subclass loads: a pull reloads page 1, a pull at the bottom
 * adds the next page, a list with no rows shows the no-data text and a failure its message.
 */
public abstract class BaseListActivity extends BaseActivity {
    @SNInjectElement(id = R.id.lvList)
    SNElement lvList;
    @SNInjectElement(id = R.id.tv_no_data)
    SNElement tvNoData;
    int rowLayout;
    Class<? extends SNAdapterViewInject> rowInject;

    /**
     * Package-private; subclasses call it from their public no-argument constructors, which
     * Android uses to create activities.
     */
    BaseListActivity(int rowLayout, Class<? extends SNAdapterViewInject> rowInject) {
        this.rowLayout = rowLayout;
        this.rowInject = rowInject;
    }

    /**
     * Must call listener.onResult once; on success the payload is read as a List of row items.
     */
    abstract void load(int page, AsyncManagerListener listener);

    /**
     * Does nothing unless a subclass overrides it.
     */
    void onItemClick(SNAdapterViewInject inject) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $.createRefreshManager(lvList, new SNPullRefreshManagerListener() {
            @Override
            public void onCreate(SNRefreshManager manager) {
                // The adapter is bound inside the manager's creation callback so it is tied to
                // that manager's data.
                lvList.bindListAdapter(manager, rowLayout, rowInject);
                lvList.itemClick(new SNAdapterOnItemClickListener() {
                    @Override
                    public void onItemClick(SNAdapterViewInject inject) {
                        BaseListActivity.this.onItemClick(inject);
                    }
                });
                loadPage(manager);
            }

            @Override
            public void onRefresh(SNRefreshManager manager) {
                loadPage(manager);
            }

            @Override
            public void onLoadMore(SNRefreshManager manager) {
                loadPage(manager);
            }
        });
    }

    void loadPage(final SNRefreshManager manager) {
        // The page number comes from the manager, so the same call serves first load, refresh and
        // load-more.
        load(manager.getPage(), new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                if (!result.isSuccess()) {
                    manager.error(result.getMessage());
                    return;
                }
                List rows = result.getResult(List.class);
                // An empty later page ends paging; page 1 always replaces the rows.
                if (rows.isEmpty() && manager.getPage() > 1) {
                    manager.done();
                } else {
                    manager.setData(rows);
                    manager.success();
                }
                // Checks the manager's whole data, not this page. If page 1 returned 20 rows and
                // page 2 returns none, done() leaves the data unchanged and the text stays hidden.
                // If page 1 returns none, the text shows.
                tvNoData.visible(manager.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public int onLayout() {
        return R.layout.activity_refresh_list;
    }
}
