// Stand-in for ShareSDK's WeChat app-extend message object (cn.sharesdk.wechat.utils).
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
