/*
 * Shows two dialogs in turn: the provinces first, then the cities of the chosen province. The pair
 * goes to the listener set beforehand, with the province index as the group and the city index
 * within that province as the index.
 */
package com.veldalin.yanxin.managers.decorates.impls;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.veldalin.yanxin.managers.decorates.interfaces.ISelectRegionManager;
import com.veldalin.yanxin.managers.decorates.listeners.OnSourceSelectedListener;
import com.veldalin.yanxin.models.SelectItemModel;
import com.sn.main.SNManager;

import java.util.Arrays;

/** Province list, then that province's cities (assets/region.json: [[province, city...]...]); the listener gets "province city". */
public class SelectRegionManager implements ISelectRegionManager {
    SNManager $;
    OnSourceSelectedListener listener;

    public SelectRegionManager(SNManager $) {
        this.$ = $;
    }

    @Override
    public void setOnSelected(OnSourceSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The asset is read and parsed again on every show, and each inner array must hold at
        // least its province name.
        final String[][] regions = new Gson().fromJson($.readAssetsFile("region.json"), String[][].class);
        String[] provinces = new String[regions.length];
        for (int i = 0; i < regions.length; i++) {
            provinces[i] = regions[i][0];
        }
        new AlertDialog.Builder($.getContext()).setItems(provinces, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int p) {
                // Drops the province name at index 0, so city c is regions[p][c + 1]; for example,
                // [A, x, y] gives cities [x, y].
                String[] cities = Arrays.copyOfRange(regions[p], 1, regions[p].length);
                new AlertDialog.Builder($.getContext()).setItems(cities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d2, int c) {
                        // The model carries the city index again as its own index.
                        listener.onSelected(p, c, new SelectItemModel(provinces[p] + " " + cities[c], c, false));
                    }
                }).show();
            }
        }).show();
    }
}
