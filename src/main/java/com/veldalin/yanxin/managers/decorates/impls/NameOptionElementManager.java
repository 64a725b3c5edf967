/*
 * Wires the naming form to the stored name option. Every first-name edit, picked birthday and
 * picked region is shown and saved at once through a NameOptionManager built in the constructor.
 * Pickers take two steps. getSelectBirthday or getSelectCity makes a picker whose selection writes
 * to a given text element. bindBirthday or bindRegion then makes a row open that picker on click.
 * setCity and setBirthday only fill in text and save nothing.
 */
package com.veldalin.yanxin.managers.decorates.impls;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.decorates.interfaces.INameOptionElementManager;
import com.veldalin.yanxin.managers.decorates.interfaces.ISelectBirthdayManager;
import com.veldalin.yanxin.managers.decorates.interfaces.ISelectRegionManager;
import com.veldalin.yanxin.managers.decorates.listeners.OnSourceSelectedListener;
import com.veldalin.yanxin.managers.source.interfaces.INameOptionManager;
import com.veldalin.yanxin.models.NameOptionModel;
import com.veldalin.yanxin.models.SelectItemModel;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;
import com.sn.main.SNManager;

/** Binds the naming form's views to the stored name option. */
public class NameOptionElementManager implements INameOptionElementManager {
    SNManager $;
    INameOptionManager nameOptionManager;

    public NameOptionElementManager(SNManager $) {
        this.$ = $;
        // Built through a fresh factory, so this manager holds its own NameOptionManager instance.
        nameOptionManager = ManagerFactory.instance($).createNameOptionManager();
    }

    @Override
    public void firstNameTextChange(SNElement et) {
        et.toView(TextView.class).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saves after every change, so typing five characters saves five times and the
                // last save holds the full text.
                nameOptionManager.saveFirstName(s.toString());
            }
        });
    }

    @Override
    public ISelectBirthdayManager getSelectBirthday(final SNElement tvDate) {
        ISelectBirthdayManager m = new SelectBirthdayManager($);
        m.setOnSelected(new OnSourceSelectedListener() {
            @Override
            public void onSelected(int g, int i, SelectItemModel item) {
                // The view and the stored birthday get the same text; the group and index are
                // ignored.
                tvDate.text(item.getText());
                nameOptionManager.saveBirthday(item.getText());
            }
        });
        return m;
    }

    @Override
    public ISelectRegionManager getSelectCity(final SNElement tvCity) {
        ISelectRegionManager m = new SelectRegionManager($);
        m.setOnSelected(new OnSourceSelectedListener() {
            @Override
            public void onSelected(int g, int i, SelectItemModel item) {
                // The province and city indices arrive as g and i, but only the joined text is
                // shown and stored.
                tvCity.text(item.getText());
                nameOptionManager.saveRegion(item.getText());
            }
        });
        return m;
    }

    @Override
    public void bindBirthday(final ISelectBirthdayManager picker, SNElement row) {
        // The picker must already carry a listener, as getSelectBirthday gives it, because a pick
        // calls that listener directly.
        row.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                picker.show();
            }
        });
    }

    @Override
    public void bindRegion(final ISelectRegionManager picker, SNElement row) {
        row.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                picker.show();
            }
        });
    }

    @Override
    public void setCity(SNElement tv, String regionGroup) {
        tv.text(regionGroup);
    }

    @Override
    public void setBirthday(SNElement tv, NameOptionModel option) {
        // Shows the birthday of the option passed in, as it is.
        tv.text(option.getBirthday());
    }
}
