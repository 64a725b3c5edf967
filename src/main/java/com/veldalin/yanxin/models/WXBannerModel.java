/*
 * Banner data with an image address and a link, read through getters.
 */
package com.veldalin.yanxin.models;

public class WXBannerModel extends BaseModel {
    String img;
    String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
