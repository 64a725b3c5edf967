// Plain stand-in for Baidu statistics (com.baidu.mobstat), an ad-like service, not rebuilt.
package com.baidu.mobstat;

import android.content.Context;
import android.webkit.WebView;

public class StatService {

    public static void bindJSInterface(Context context, WebView webView) {
        // The statistics service is not part of the app, so no JS interface is bound.
    }
}
