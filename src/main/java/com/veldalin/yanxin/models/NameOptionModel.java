/*
 * Holds the form fields as public fields, defaulting to empty strings and zero, and is serialized
 * whole by Gson.
 */
package com.veldalin.yanxin.models;

import java.util.LinkedHashMap;
import java.util.Map;

/** The naming form's options, kept by NameOptionManager. */
public class NameOptionModel {
    public String firstName = "";
    public String lastName = "";
    public String birthday = "";
    public String regionGroup = "";
    public String title = "";
    public String content = "";
    public int count;
    public int gender;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getCount() {
        return count;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRegionGroup() {
        return regionGroup;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Builds the POST body for the naming APIs in a fixed key order. regionGroup is sent under the
     * key region, numbers become strings (count 2 becomes "2"), and title and content are not
     * sent.
     */
    public Map<String, String> toBody() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("firstName", firstName);
        m.put("lastName", lastName);
        m.put("count", String.valueOf(count));
        m.put("gender", String.valueOf(gender));
        m.put("birthday", birthday);
        m.put("region", regionGroup);
        return m;
    }
}
