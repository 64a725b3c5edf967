/*
 * Callbacks of SNRefreshManager: called once at creation, then on each pull refresh and each
 * load-more.
 */
package com.sn.interfaces;

import com.sn.core.managers.SNRefreshManager;

public interface SNPullRefreshManagerListener {
    void onCreate(SNRefreshManager manager);

    void onRefresh(SNRefreshManager manager);

    void onLoadMore(SNRefreshManager manager);
}
