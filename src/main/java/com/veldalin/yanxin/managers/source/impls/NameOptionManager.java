/*
 * Stores the naming form as one JSON string in the name_option preferences file, under the key
 * option. Every save method reads the whole model, changes one field and writes the whole model
 * back. The other fields therefore keep their stored values, and each change costs a full read and
 * write.
 */
package com.veldalin.yanxin.managers.source.impls;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.veldalin.yanxin.managers.source.interfaces.INameOptionManager;
import com.veldalin.yanxin.models.NameOptionModel;
import com.sn.main.SNManager;

/** Keeps the name option as JSON in SharedPreferences. */
public class NameOptionManager implements INameOptionManager {
    SNManager $;

    public NameOptionManager(SNManager $) {
        this.$ = $;
    }

    SharedPreferences prefs() {
        return $.getContext().getSharedPreferences("name_option", 0);
    }

    @Override
    public NameOptionModel getNameOption() {
        // With nothing stored the string is null and Gson returns null, so a fresh default model
        // is returned instead and callers never get null.
        NameOptionModel m = new Gson().fromJson(prefs().getString("option", null), NameOptionModel.class);
        return m == null ? new NameOptionModel() : m;
    }

    void save(NameOptionModel m) {
        // apply writes to disk asynchronously, unlike UserModel.save, which uses commit.
        prefs().edit().putString("option", new Gson().toJson(m)).apply();
    }

    @Override
    public void saveFirstName(String firstName) {
        NameOptionModel m = getNameOption();
        m.firstName = firstName;
        save(m);
    }

    @Override
    public void saveLastName(String lastName) {
        NameOptionModel m = getNameOption();
        m.lastName = lastName;
        save(m);
    }

    @Override
    public void saveCount(int count) {
        NameOptionModel m = getNameOption();
        m.count = count;
        save(m);
    }

    @Override
    public void saveGender(int gender) {
        NameOptionModel m = getNameOption();
        m.gender = gender;
        save(m);
    }

    @Override
    public void saveBirthday(String birthday) {
        NameOptionModel m = getNameOption();
        m.birthday = birthday;
        save(m);
    }

    @Override
    public void saveRegion(String regionGroup) {
        NameOptionModel m = getNameOption();
        m.regionGroup = regionGroup;
        save(m);
    }
}
