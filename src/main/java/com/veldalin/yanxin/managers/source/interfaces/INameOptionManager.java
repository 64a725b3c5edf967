/*
 * Reads the stored naming form options and saves one field of them per call, keeping the rest.
 */
package com.veldalin.yanxin.managers.source.interfaces;

import com.veldalin.yanxin.models.NameOptionModel;

public interface INameOptionManager {
    NameOptionModel getNameOption();

    void saveFirstName(String firstName);

    void saveLastName(String lastName);

    void saveCount(int count);

    void saveGender(int gender);

    void saveBirthday(String birthday);

    void saveRegion(String regionGroup);
}
