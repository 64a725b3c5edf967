/*
 * Product category data that exposes only its name through a getter.
 */
package com.veldalin.yanxin.models;

public class WXProductCateModel extends BaseModel {
    String name;

    public String getName() {
        return name;
    }
}
