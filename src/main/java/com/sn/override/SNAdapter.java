/*
 * getView builds each row in a fixed order. It makes a fresh row view and inject, binds the item,
 * fills the inject's annotated fields through $, and wires clicks on tagged children and on the
 * row itself. It calls onInjectUI last, so the subclass sees complete data. Every click goes
 * through fire, which records the sender on the row's own inject before calling the one shared
 * item listener.
 */
package com.sn.override;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sn.interfaces.SNAdapterOnItemClickListener;
import com.sn.main.SNElement;
import com.sn.main.SNManager;
import com.sn.models.SNAdapterViewInject;

import java.util.List;

/**
 * Binds each row of a list to a new SNAdapterViewInject; a click on a row child with an
 * android:tag reaches the item listener with that child as sender.
 */
public class SNAdapter extends BaseAdapter {
    SNManager $;
    List data;
    int layout;
    Class<? extends SNAdapterViewInject> injectClass;
    SNAdapterOnItemClickListener itemClickListener;

    public SNAdapter(SNManager $, List data, int layout, Class<? extends SNAdapterViewInject> injectClass) {
        this.$ = $;
        this.data = data;
        this.layout = layout;
        this.injectClass = injectClass;
    }

    public void setItemClickListener(SNAdapterOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are asked for.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row and a new inject are made on every call, so each inject belongs to exactly one
        // row view.
        View row = LayoutInflater.from($.getContext()).inflate(layout, parent, false);
        final SNAdapterViewInject inject;
        try {
            inject = injectClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The item is bound before injection and onInjectUI, so both can rely on getData.
        inject.bind($, data.get(position), row);
        $.inject(inject, row);
        bindTagged(inject, row);
        // Set after bindTagged, so a listener that bindTagged put on a tagged row root is
        // replaced, and a click on the row always sends a null sender.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fire(inject, null);
            }
        });
        inject.onInjectUI();
        return row;
    }

    /**
     * Walks the whole view tree depth-first, giving every view with any non-null tag a listener
     * that passes that view, wrapped through $, as the sender.
     */
    void bindTagged(final SNAdapterViewInject inject, View view) {
        if (view.getTag() != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fire(inject, $.create(v));
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bindTagged(inject, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    void fire(SNAdapterViewInject inject, SNElement sender) {
        // The sender stays set on the inject after the call until the next click on that row
        // overwrites it.
        inject.setSender(sender);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(inject);
        }
    }
}
