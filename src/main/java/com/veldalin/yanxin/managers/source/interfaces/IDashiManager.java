/*
 * Fills page URL templates with user data and opens the coupon page.
 */
package com.veldalin.yanxin.managers.source.interfaces;

public interface IDashiManager {
    String parse(String url);

    String parse(String url, String title);

    void openCoupon();
}
