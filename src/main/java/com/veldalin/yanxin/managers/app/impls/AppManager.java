/*
 * Opens URLs in WebViewActivity and runs runtime permission requests. requestPermission stores the
 * caller's listener in a static field and asks the system. The hosting activity must pass its
 * permission answer to the static onRequestPermissionsResult, which clears the field and reports
 * status 1 or 0. Only one request can be pending, because a second one replaces the stored
 * listener.
 */
package com.veldalin.yanxin.managers.app.impls;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.veldalin.yanxin.controllers.activitys.WebViewActivity;
import com.veldalin.yanxin.managers.app.interfaces.IAppManager;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.sn.main.SNManager;

public class AppManager implements IAppManager {
    /**
     * The request code is sent to the system and checked on return, so answers to other requests
     * are ignored.
     */
    public static final int REQUEST_PERMISSION = 900;
    static AsyncManagerListener permissionListener;
    SNManager $;

    public AppManager(SNManager $) {
        this.$ = $;
    }

    @Override
    public void openUrlInApp(String url) {
        $.startActivity(new Intent($.getContext(), WebViewActivity.class).putExtra(WebViewActivity.STRING_EXTRA_URL, url), 0);
    }

    @Override
    public void setAppRunning(boolean running) {
    }

    /**
     * Answers at once when every permission is held; otherwise asks the user, and the answer
     * arrives through onRequestPermissionsResult.
     */
    @Override
    public void requestPermission(String[] permissions, AsyncManagerListener listener) {
        for (String permission : permissions) {
            // One missing permission is enough to ask for the whole array again, including
            // permissions already held.
            if (ContextCompat.checkSelfPermission($.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionListener = listener;
                ActivityCompat.requestPermissions($.getActivity(), permissions, REQUEST_PERMISSION);
                return;
            }
        }
        listener.onResult(new AsyncManagerResult(1, "", null));
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION || permissionListener == null) {
            return;
        }
        // An empty result array counts as denied; [GRANTED, DENIED] also ends false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // The field is cleared before the callback, so a listener that starts a new request from
        // onResult keeps its new listener.
        AsyncManagerListener listener = permissionListener;
        permissionListener = null;
        listener.onResult(granted ? new AsyncManagerResult(1, "", null) : new AsyncManagerResult(0, "permission denied", null));
    }
}
