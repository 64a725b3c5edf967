/*
 * Opens a system date picker set to today. The chosen date goes to the listener set beforehand,
 * always with group 0, index 0 and not selected.
 */
package com.veldalin.yanxin.managers.decorates.impls;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldalin.yanxin.managers.decorates.interfaces.ISelectBirthdayManager;
import com.veldalin.yanxin.managers.decorates.listeners.OnSourceSelectedListener;
import com.veldalin.yanxin.models.SelectItemModel;
import com.sn.main.SNManager;

import java.util.Calendar;

/** Date picker; the listener gets the date as text yyyy-MM-dd. */
public class SelectBirthdayManager implements ISelectBirthdayManager {
    SNManager $;
    OnSourceSelectedListener listener;

    public SelectBirthdayManager(SNManager $) {
        this.$ = $;
    }

    @Override
    public void setOnSelected(OnSourceSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Today in the default time zone; Calendar.MONTH is zero-based, as the picker expects.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog($.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker v, int y, int m, int d) {
                // The picker's month is zero-based, hence m + 1, and %02d pads to two digits, so
                // month index 0 and day 5 give 01 and 05.
                listener.onSelected(0, 0, new SelectItemModel(String.format("%d-%02d-%02d", y, m + 1, d), 0, false));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
