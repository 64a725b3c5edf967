/*
 * App configuration returned by the config API and cached by DataManager: review and distance
 * flags, the latest version's code, name and download link, and the launch banner.
 */
package com.veldalin.yanxin.models;

public class ConfigModel extends BaseModel {
    boolean androidReview;
    boolean allowDistance;
    int versionCode;
    String versionName;
    String downloadUrl;
    WXBannerModel lanuch;

    public boolean isAndroidReview() {
        return androidReview;
    }

    public boolean isAllowDistance() {
        return allowDistance;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public WXBannerModel getLanuch() {
        return lanuch;
    }
}
