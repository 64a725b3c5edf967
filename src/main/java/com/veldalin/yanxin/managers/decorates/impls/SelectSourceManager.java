/*
 * Lists the items' texts in one dialog with the selected item checked. A tap closes the dialog and
 * reports the group given to show, the tapped index and the item.
 */
package com.veldalin.yanxin.managers.decorates.impls;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.veldalin.yanxin.managers.decorates.interfaces.ISelectSourceManager;
import com.veldalin.yanxin.managers.decorates.listeners.OnSourceSelectedListener;
import com.veldalin.yanxin.models.SelectItemModel;
import com.sn.main.SNManager;

import java.util.List;

/** Single-choice list dialog; the pick goes to the listener. */
public class SelectSourceManager implements ISelectSourceManager {
    SNManager $;
    OnSourceSelectedListener listener;

    public SelectSourceManager(SNManager $) {
        this.$ = $;
    }

    @Override
    public void setOnSelected(OnSourceSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(final int group, final List<SelectItemModel> items) {
        String[] texts = new String[items.size()];
        // -1 means no row is checked; when several items are selected, the last one wins.
        int checked = -1;
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items.get(i).getText();
            if (items.get(i).isSelected()) {
                checked = i;
            }
        }
        new AlertDialog.Builder($.getContext()).setSingleChoiceItems(texts, checked, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int i) {
                // Dismissed first, so one tap both closes the dialog and picks; tapping the
                // already-checked row still reports it.
                d.dismiss();
                listener.onSelected(group, i, items.get(i));
            }
        }).show();
    }
}
