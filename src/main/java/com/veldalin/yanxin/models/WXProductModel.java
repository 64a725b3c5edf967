/*
 * Product data with a name, a price held as text, a picture and its list of WXProductGuiGeModel
 * options, all readable only through getters since nothing here sets them.
 */
package com.veldalin.yanxin.models;

import java.util.List;

public class WXProductModel extends BaseModel {
    String name;
    String price;
    String picture;
    List<WXProductGuiGeModel> guige;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPicture() {
        return picture;
    }

    public List<WXProductGuiGeModel> getGuige() {
        return guige;
    }
}
