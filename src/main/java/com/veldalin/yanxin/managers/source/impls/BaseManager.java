/*
 * Subclasses call get or post with a URL, a Gson target Type and a listener. request starts one
 * new thread per call, sends the body if there is one and parses the reply into an
 * AsyncManagerResult. deliver then posts the listener call through SNEventManager. user() and
 * packageInfo() return empty objects instead of null.
 */
package com.veldalin.yanxin.managers.source.impls;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.veldalin.yanxin.cores.common.UrlHelper;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.models.UserModel;
import com.sn.core.managers.SNEventManager;
import com.sn.interfaces.SNAppEventListener;
import com.sn.main.SNManager;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** Network manager base: HTTP on a background thread, the {status,message,data} envelope read with Gson, the answer handed to the main thread. */
public class BaseManager {
    SNManager $;

    public BaseManager(SNManager $) {
        this.$ = $;
    }

    /**
     * Gson type for List<c>; for example, listOf(WXBannerModel.class) describes
     * List<WXBannerModel>, which a Class alone cannot express.
     */
    static Type listOf(Class<?> c) {
        return TypeToken.getParameterized(List.class, c).getType();
    }

    /**
     * Never null: with no current user an empty UserModel is returned, so callers can read it
     * without a check.
     */
    static UserModel user() {
        UserModel u = UserModel.getCurrentUser();
        return u == null ? new UserModel() : u;
    }

    /**
     * Any lookup failure gives an empty PackageInfo, whose versionCode is 0.
     */
    PackageInfo packageInfo() {
        try {
            return $.getContext().getPackageManager().getPackageInfo($.getContext().getPackageName(), 0);
        } catch (Exception e) {
            return new PackageInfo();
        }
    }

    static String enc(String s) {
        return UrlHelper.encode(s);
    }

    void get(String url, Type type, AsyncManagerListener listener) {
        request(url, null, type, listener);
    }

    void post(String url, Map<String, String> body, Type type, AsyncManagerListener listener) {
        // An empty map gives an empty body string, which is not null and so still goes through the
        // output-writing path.
        request(url, UrlHelper.bodyToaUrlParams(body), type, listener);
    }

    void request(String url, String body, Type type, AsyncManagerListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AsyncManagerResult r;
                try {
                    // toASCIIString percent-encodes non-ASCII characters; a string the URI parser
                    // rejects, such as one containing a space, throws and ends as status -1.
                    HttpURLConnection c = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
                    if (body != null) {
                        // With output enabled, HttpURLConnection sends a POST; with no body the
                        // request stays a GET.
                        c.setDoOutput(true);
                        c.getOutputStream().write(body.getBytes("UTF-8"));
                    }
                    // An HTTP error, a non-JSON reply, or an envelope missing status or message
                    // throws here or below and becomes status -1.
                    JsonObject o = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
                    JsonElement data = o.get("data");
                    // With a null type the data field is ignored; a missing or null data field
                    // gives a null result.
                    r = new AsyncManagerResult(o.get("status").getAsInt(), o.get("message").getAsString(),
                            type == null ? null : new Gson().fromJson(data, type));
                } catch (Exception e) {
                    // A data field that does not match the type is also caught, so it reaches the
                    // listener as -1 rather than as an exception.
                    r = new AsyncManagerResult(-1, "网络请求失败，请检查网络后重试", null);
                }
                deliver(r, listener);
            }
        }).start();
    }

    static void deliver(AsyncManagerResult r, AsyncManagerListener listener) {
        // With a null listener the request still runs and its result is dropped.
        if (listener == null) {
            return;
        }
        synchronized (SNEventManager.class) {
            SNEventManager.create().threadMainEvent(new SNAppEventListener() {
                @Override
                public void onEvent(Intent data) {
                    listener.onResult(r);
                }
            });
        }
    }
}
