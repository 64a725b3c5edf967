/*
 * Receives the result of a WeChat payment and passes it to the static listener held by WXPay.
 * onCreate, and onNewIntent when the activity is reused, hand the intent to IWXAPI, which calls
 * back onReq or onResp. onResp reports success, failure or cancel, then clears the listener and
 * closes the activity, so each payment must register its listener again.
 */
package com.veldalin.yanxin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veldalin.yanxin.sdk.wxpay.WXPay;
import com.sn.core.SNUtility;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when this activity receives
        // one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only responses matter here.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        SNUtility.instance().logInfo(WXPayEntryActivity.class, "onPayFinish, errCode = " + resp.errCode);

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            // Only success, failure and cancel reach a callback. Any other code finishes with no
            // callback.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (WXPay.getWxPayListener() != null)
                    WXPay.getWxPayListener().onSuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
                if (WXPay.getWxPayListener() != null)
                    WXPay.getWxPayListener().onFailure();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                if (WXPay.getWxPayListener() != null)
                    WXPay.getWxPayListener().onCancel();
            }
        }
        // The listener is cleared and the activity finishes for any response type, even one that
        // is not a payment.
        WXPay.setWxPayListener(null);
        finish();
    }
}
