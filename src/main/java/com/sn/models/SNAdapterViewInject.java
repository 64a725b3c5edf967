package com.sn.models;

import android.view.View;

import com.sn.main.SNElement;
import com.sn.main.SNManager;
import com.sn.override.SNAdapter;

/**
 * One list row: its data and the row's @SNInjectElement fields, filled before onInjectUI.
 */
public abstract class SNAdapterViewInject {
    public SNManager $;
    SNAdapter adapter;
    Object data;
    int position;
    SNElement view;
    SNElement sender;

    public void bind(SNManager $, SNAdapter adapter, Object data, int position, View view) {
        this.$ = $;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
        this.view = $.create(view);
    }

    public abstract void onInjectUI();

    public <T> T getData(Class<T> c) {
        return (T) data;
    }

    public int getPosition() {
        return position;
    }

    public SNAdapter getAdapter() {
        return adapter;
    }

    public SNElement getView() {
        return view;
    }

    public SNElement getSender() {
        return sender;
    }

    public void setSender(SNElement sender) {
        this.sender = sender;
    }
}
