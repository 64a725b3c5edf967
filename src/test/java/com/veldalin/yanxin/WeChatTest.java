/*
 * Launches the WeChat entry activities the way WeChat does, by writing a request or response into
 * intent extras with the opensdk's toBundle. The test object is itself the WXPay listener, so each
 * callback is logged as one letter in calls and a whole sequence can be compared as one string.
 * entry() covers get-message and show requests on WXEntryActivity. pay() covers
 * WXPayEntryActivity, both in onCreate and through onNewIntent.
 */
package com.veldalin.yanxin;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.veldalin.yanxin.controllers.activitys.HomeActivity;
import com.veldalin.yanxin.sdk.wxpay.WXPay;
import com.veldalin.yanxin.wxapi.WXEntryActivity;
import com.veldalin.yanxin.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The WeChat callbacks started as WeChat starts them. */
public class WeChatTest extends AppTest implements WXPay.WxPayListener {
    /**
     * One letter per WXPay callback, in call order, so a missing or extra callback changes the
     * string that pay() compares.
     */
    StringBuilder calls = new StringBuilder();

    public void onSuccess() {
        calls.append('s');
    }

    public void onFailure() {
        calls.append('f');
    }

    public void onCancel() {
        calls.append('c');
    }

    static Intent intent(Class<?> c, Bundle b) {
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtras(b);
    }

    static Intent entry(BaseReq req) {
        Bundle b = new Bundle();
        req.toBundle(b);
        return intent(WXEntryActivity.class, b);
    }

    /**
     * Besides the response, adds the message-channel extras that are sent with a response. The
     * checksum extra is computed from the same content, SDK version 1 and package, so changing any
     * of those means changing its argument too.
     */
    static Intent pay(BaseResp resp) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        return intent(WXPayEntryActivity.class, b).putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("_mmessage_checksum", a.a(content, 1, "com.tencent.mm"));
    }

    static PayResp payResp(int code) {
        PayResp p = new PayResp();
        p.errCode = code;
        return p;
    }

    @Test
    public void entry() {
        // A get-message request carries no message, and WXEntryActivity answers it by starting
        // HomeActivity.
        start(WXEntryActivity.class, entry(new GetMessageFromWX.Req()));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        ShowMessageFromWX.Req show = new ShowMessageFromWX.Req();
        WXAppExtendObject ext = new WXAppExtendObject();
        ext.extInfo = "来自微信的消息";
        show.message = new WXMediaMessage(ext);
        start(WXEntryActivity.class, entry(show));
        assertEquals("来自微信的消息", ShadowToast.getTextOfLatestToast());
        // Reset so that the text-object case below can show that no toast at all appears.
        ShadowToast.reset();
        show.message = new WXMediaMessage(new WXTextObject("文字"));
        start(WXEntryActivity.class, entry(show));
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(nextStarted());
    }

    @Test
    public void pay() {
        BaseResp share = new SendMessageToWX.Resp();
        for (BaseResp resp : new BaseResp[]{payResp(0), payResp(-1), payResp(-2), payResp(-3), share}) {
            // Set again on every round because handling any response clears it, as the assertion
            // after create checks.
            WXPay.setWxPayListener(this);
            // create() alone is enough, since the response is handled during onCreate and the
            // activity is already finishing.
            assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, pay(resp)).create().get().isFinishing());
            assertNull(WXPay.getWxPayListener());
        }
        // Five responses leave three letters: codes 0, -1 and -2 give s, f and c, while -3 and the
        // share response call no callback but still finish and clear the listener.
        assertEquals("sfc", calls.toString());
        ActivityController<WXPayEntryActivity> c = Robolectric.buildActivity(WXPayEntryActivity.class, pay(share)).create();
        // Set only after create, because the share response handled in onCreate would otherwise
        // clear it.
        WXPay.setWxPayListener(this);
        Intent next = pay(payResp(-2));
        c.newIntent(next);
        // getIntent must return the new intent, so onNewIntent has to store it before the pay
        // response is handled, which then logs one more c.
        assertSame(next, c.get().getIntent());
        assertEquals("sfcc", calls.toString());
    }
}
