/*
 * Checks that a URL starts with an http or https scheme, and builds form-encoded key=value bodies
 * by passing each key and value through a UTF-8 encoder that turns null into an empty string.
 */
package com.veldalin.yanxin.cores.common;

import java.net.URLEncoder;
import java.util.Map;

public class UrlHelper {
    public static boolean isValidUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static String bodyToaUrlParams(Map<String, String> body) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : body.entrySet()) {
            // The separator goes in only from the second pair on, and pairs follow the map's
            // iteration order; for example, a:"x y" then b:null gives a=x+y&b=.
            sb.append(sb.length() > 0 ? "&" : "").append(encode(e.getKey())).append("=").append(encode(e.getValue()));
        }
        return sb.toString();
    }

    public static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
