// Plain stand-in for ShareSDK's WeChat host handler (cn.sharesdk.wechat.utils), reading the WeChat opensdk's intent extras.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            int type = extras.getInt("_wxapi_command_type");
            if (type == ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX) {
                onGetMessageFromWXReq(toMessage(extras));
            } else if (type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
                onShowMessageFromWXReq(toMessage(extras));
            }
        }
        finish();
    }

    // Only app-extend objects are carried over; other media objects become null.
    private static WXMediaMessage toMessage(Bundle extras) {
        com.tencent.mm.opensdk.modelmsg.WXMediaMessage wx =
                com.tencent.mm.opensdk.modelmsg.WXMediaMessage.Builder.fromBundle(extras);
        WXMediaMessage msg = new WXMediaMessage();
        if (wx.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) {
            WXAppExtendObject obj = new WXAppExtendObject();
            obj.extInfo = ((com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) wx.mediaObject).extInfo;
            msg.mediaObject = obj;
        }
        return msg;
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
