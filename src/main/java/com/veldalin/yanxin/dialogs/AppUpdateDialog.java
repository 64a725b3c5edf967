/*
 * Builds one alert per construction, and show() can be called on it again. The title takes the
 * version name from DataManager.config when the dialog is built. The download URL is read from
 * that config only when the positive button is pressed, and opened with an ACTION_VIEW intent. The
 * negative button only closes the alert.
 */
package com.veldalin.yanxin.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.veldalin.yanxin.managers.source.impls.DataManager;

/**
 * Tells of the newest version from the config and opens its download address.
 */
public class AppUpdateDialog {
    AlertDialog dialog;

    public AppUpdateDialog(final Context context) {
        dialog = new AlertDialog.Builder(context).setTitle("发现新版本 " + DataManager.config.getVersionName())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DataManager.config.getDownloadUrl())));
                    }
                })
                .setNegativeButton("以后再说", null).create();
    }

    public void show() {
        dialog.show();
    }
}
