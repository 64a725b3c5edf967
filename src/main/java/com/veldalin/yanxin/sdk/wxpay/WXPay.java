/*
 * Keeps one static WxPayListener for the whole process: each set replaces the previous listener,
 * and the getter returns null until one has been set.
 */
package com.veldalin.yanxin.sdk.wxpay;

/** Holds the listener the WeChat pay callback reports to; no payment is made here. */
public class WXPay {
    static WxPayListener wxPayListener;

    public static WxPayListener getWxPayListener() {
        return wxPayListener;
    }

    public static void setWxPayListener(WxPayListener listener) {
        wxPayListener = listener;
    }

    public interface WxPayListener {
        void onSuccess();

        void onFailure();

        void onCancel();
    }
}
