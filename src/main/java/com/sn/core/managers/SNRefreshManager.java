/*
 * Couples an SNRefreshLayout with a caller's listener for paged loading. A pull resets page to 1
 * and a load-more raises it before the listener is called. The listener fetches that page, hands
 * the rows to setData, then calls success, done or error to end the layout's refresh state. The
 * row list is the one SNElement.bindListAdapter binds, so success only has to notify the adapter.
 */
package com.sn.core.managers;

import com.andview.refreshview.XRefreshView;
import com.sn.controlers.pullrefresh.SNRefreshLayout;
import com.sn.interfaces.SNPullRefreshManagerListener;
import com.sn.main.SNManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the rows of a pull-to-refresh list: a pull starts page 1 again, a load-more asks for the
 * next page, and the bound adapter is redrawn on success.
 */
public class SNRefreshManager<T> {
    SNManager $;
    SNRefreshLayout layout;
    List<T> data = new ArrayList<T>();
    int page = 1;

    public SNRefreshManager(SNManager $, SNRefreshLayout layout, final SNPullRefreshManagerListener listener) {
        this.$ = $;
        this.layout = layout;
        layout.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                listener.onRefresh(SNRefreshManager.this);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Raised before the listener runs, so getPage already returns the page to fetch.
                page++;
                listener.onLoadMore(SNRefreshManager.this);
            }
        });
        // Called from the constructor, which is the only place the listener receives the manager
        // before any pull.
        listener.onCreate(this);
    }

    public List<T> getData() {
        return data;
    }

    public SNRefreshLayout getLayout() {
        return layout;
    }

    public int getPage() {
        return page;
    }

    /**
     * Page 1 replaces the rows, later pages add to them.
     */
    public void setData(List<T> list) {
        // For example, after a pull 10 rows replace the list, and on page 2 another 10 make 20. A
        // null list still clears the rows on page 1.
        if (page == 1) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
    }

    public void success() {
        layout.stopRefresh();
        layout.stopLoadMore();
        if (layout.getAdapter() != null) {
            layout.getAdapter().notifyDataSetChanged();
        }
    }

    public void done() {
        layout.stopRefresh();
        // Marks loading as complete; stopLoadMore is not called here.
        layout.setLoadComplete(true);
    }

    public void error(String msg) {
        layout.stopRefresh();
        layout.stopLoadMore();
        $.toast(msg);
    }
}
