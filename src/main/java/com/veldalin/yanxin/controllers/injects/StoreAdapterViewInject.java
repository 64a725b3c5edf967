/*
 * Renders either a heading or a store row from one layout. A null data item shows tvHead and hides
 * the name and distance; any other item does the reverse and fills both.
 */
package com.veldalin.yanxin.controllers.injects;

import android.view.View;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.models.StoreModel;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

/**
 * A store row; the null row at the head of page 1 shows the list heading instead.
 */
public class StoreAdapterViewInject extends SNAdapterViewInject {
    @SNInjectElement(id = R.id.tvHead)
    SNElement tvHead;
    @SNInjectElement(id = R.id.tvStoreName)
    SNElement tvStoreName;
    @SNInjectElement(id = R.id.tvDistance)
    SNElement tvDistance;

    @Override
    public void onInjectUI() {
        StoreModel store = getData(StoreModel.class);
        tvHead.visible(store == null ? View.VISIBLE : View.GONE);
        tvStoreName.visible(store == null ? View.GONE : View.VISIBLE);
        tvDistance.visible(store == null ? View.GONE : View.VISIBLE);
        // Text is set only for a real store; the heading row keeps the layout's own text.
        if (store != null) {
            tvStoreName.text(store.getName());
            // The distance is printed with one decimal, so 2.36 becomes 2.4km. The default locale
            // sets the decimal sign.
            tvDistance.text(String.format("%.1fkm", store.getDistance()));
        }
    }
}
