package com.veldalin.yanxin.managers.source.interfaces;

public interface IDashiManager {
    String pase(String url);

    String pase(String url, String title);

    void openCoupon();
}
