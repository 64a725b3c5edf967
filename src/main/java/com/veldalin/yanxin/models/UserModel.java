/*
 * Stores and reads the current user, and handles login checks, logout, the app-open event and
 * copying user details to the clipboard. All reads and writes go through the user preferences file
 * under the key current. Every getCurrentUser call therefore parses a fresh copy, and isLogin
 * simply tests that a copy exists.
 */
package com.veldalin.yanxin.models;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalin.yanxin.YanxinApplication;
import com.veldalin.yanxin.controllers.activitys.BaseActivity;
import com.veldalin.yanxin.controllers.activitys.LoginActivity;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.sn.core.managers.SNAppEventListenerManager;
import com.sn.interfaces.SNAppEventListener;
import com.sn.main.SNManager;

/** The logged-in user, kept as Gson JSON in SharedPreferences. */
public class UserModel extends BaseModel {
    String nicheng;
    String avatar;
    String veldalinTuanToken;
    boolean supportDashi;
    boolean chongmingPermission;

    static SharedPreferences prefs() {
        return YanxinApplication.instance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing is stored, which is the logged-out state.
     */
    public static UserModel getCurrentUser() {
        String json = prefs().getString("current", null);
        return json == null ? null : new Gson().fromJson(json, UserModel.class);
    }

    public static boolean isLogin() {
        return getCurrentUser() != null;
    }

    /**
     * commit writes synchronously, so a following getCurrentUser already sees the new user.
     */
    public static void save(UserModel user) {
        prefs().edit().putString("current", new Gson().toJson(user)).commit();
    }

    /**
     * Returns true when logged in; otherwise it opens LoginActivity and returns false, so callers
     * can stop their action.
     */
    public static boolean checkLogin(BaseActivity activity) {
        if (isLogin()) {
            return true;
        }
        goLogin(activity);
        return false;
    }

    public static void goLogin(BaseActivity activity) {
        activity.startActivityAnimate(LoginActivity.class);
    }

    /**
     * Removes the stored user first, then fires logout_update_tab, then calls the optional
     * listener with null.
     */
    public static void logoff(SNAppEventListener listener) {
        prefs().edit().remove("current").commit();
        SNAppEventListenerManager.instance().fire("logout_update_tab");
        if (listener != null) {
            listener.onEvent(null);
        }
    }

    /**
     * Builds a new SNManager on the application context, so the event can be sent without an
     * activity.
     */
    public static void openAppTongji() {
        ManagerFactory.instance(new SNManager(YanxinApplication.instance())).createTongjiManager().event("openapp");
    }

    public String getNicheng() {
        return nicheng;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVeldalinTuanToken() {
        return veldalinTuanToken;
    }

    public boolean isSupportDashi() {
        return supportDashi;
    }

    public boolean hasChongmingPermission() {
        return chongmingPermission;
    }

    /**
     * Copies the id and nickname as plain text and confirms with a short toast.
     */
    public void copyUserInfoToClipboard() {
        Context c = YanxinApplication.instance();
        ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("user", "ID：" + getId() + " 昵称：" + nicheng));
        Toast.makeText(c, "已复制用户信息", Toast.LENGTH_SHORT).show();
    }
}
