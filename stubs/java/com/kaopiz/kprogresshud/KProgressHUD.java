// Stand-in for KProgressHUD (com.kaopiz:kprogresshud), a loading dialog with a spinner and label.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    /**
     * Only the indeterminate spinner exists here, while the library also offers pie, annular and
     * bar styles that show progress.
     */
    public enum Style { SPIN_INDETERMINATE }

    private final Dialog dialog;
    private View customView;
    private String label;
    private int backgroundColor = 0xCC000000;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD setCustomView(View view) {
        customView = view;
        return this;
    }

    // The only style is the spinner, which replaces a custom view.
    public KProgressHUD setStyle(Style style) {
        customView = null;
        return this;
    }

    public KProgressHUD setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        return this;
    }

    public KProgressHUD setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    /**
     * The library's show returns the HUD and does nothing while the dialog is already showing,
     * whereas each call here rebuilds the content view and shows again.
     */
    public void show() {
        Context context = dialog.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding((int) (20 * density), (int) (20 * density), (int) (20 * density), (int) (20 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        box.addView(customView != null ? customView : new ProgressBar(context));
        if (label != null) {
            TextView text = new TextView(context);
            text.setText(label);
            text.setTextColor(Color.WHITE);
            box.addView(text);
        }
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
