/*
 * Contract for binding the naming form: watching the first name, building birthday and city
 * pickers for text elements, opening them from rows, and filling in city and birthday text.
 */
package com.veldalin.yanxin.managers.decorates.interfaces;

import com.veldalin.yanxin.models.NameOptionModel;
import com.sn.main.SNElement;

public interface INameOptionElementManager {
    void firstNameTextChange(SNElement et);

    ISelectBirthdayManager getSelectBirthday(SNElement tvDate);

    ISelectRegionManager getSelectCity(SNElement tvCity);

    void bindBirthday(ISelectBirthdayManager picker, SNElement row);

    void bindRegion(ISelectRegionManager picker, SNElement row);

    void setCity(SNElement tv, String regionGroup);

    void setBirthday(SNElement tv, NameOptionModel option);
}
