/*
 * Product catalogue queries: categories, products of a category, one product and banners, all
 * answered through the listener.
 */
package com.veldalin.yanxin.managers.source.interfaces;

import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;

public interface IWX1Manager {
    void getCates(AsyncManagerListener listener);

    void getAllProducts(String catid, AsyncManagerListener listener);

    void getProduct(String pid, AsyncManagerListener listener);

    void getBanners(AsyncManagerListener listener);
}
