/*
 * Holds one list row's manager, item and wrapped view, stored by bind for the subclass to read in
 * onInjectUI. The adapter sets the sender just before each click callback, so getSender names the
 * clicked child, or is null for a click on the row itself.
 */
package com.sn.models;

import android.view.View;

import com.sn.main.SNElement;
import com.sn.main.SNManager;

/**
 * One list row: its data and the row's @SNInjectElement fields, filled before onInjectUI.
 */
public abstract class SNAdapterViewInject {
    public SNManager $;
    Object data;
    SNElement view;
    SNElement sender;

    public void bind(SNManager $, Object data, View view) {
        this.$ = $;
        this.data = data;
        // The row is wrapped through $, so bind needs a non-null manager.
        this.view = $.create(view);
    }

    public abstract void onInjectUI();

    public <T> T getData(Class<T> c) {
        // c is never read and only fixes T, so a wrong class fails later, where the caller uses
        // the result.
        return (T) data;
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
