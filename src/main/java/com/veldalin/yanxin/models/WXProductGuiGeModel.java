/*
 * One guige option of a product, exposing only its name.
 */
package com.veldalin.yanxin.models;

public class WXProductGuiGeModel extends BaseModel {
    String name;

    public String getName() {
        return name;
    }
}
