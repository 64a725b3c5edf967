/*
 * Builds every screen as a vertical LinearLayout with the hidden nav bar on top and the subclass
 * layout filling the rest. It then creates the NavTitleBar, injects annotated fields and runs
 * onInitManager and onInitNavBar, all inside onCreate, so a subclass's own onCreate body runs
 * after its fields and nav bar are ready. The other methods pass toasts, dialogs, loading and
 * activity starts through the shared SNManager $. Activity results go to the one registered
 * listener and permission results to AppManager.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.veldalin.yanxin.R;
import com.veldalin.yanxin.managers.app.impls.AppManager;
import com.sn.activity.listeners.SNOnActivityResult;
import com.sn.core.managers.SNProgressManager;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;
import com.sn.main.SNManager;

/**
 * Base of every screen: a nav bar above the layout from onLayout(), injected fields, then
 * onInitManager() and onInitNavBar().
 */
public abstract class BaseActivity extends FragmentActivity {
    public SNManager $;
    public NavTitleBar navTitleBar;
    SNOnActivityResult activityResult;
    SystemBarTintManager tintManager;
    View navBar;

    public abstract int onLayout();

    public void onInitManager() {
    }

    public void onInitNavBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because every later step, including NavTitleBar's fields, goes through $.
        $ = new SNManager(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        navBar = getLayoutInflater().inflate(R.layout.view_nav_bar, root, false);
        // Hidden by default; a screen shows it by calling showNavBar, usually from onInitNavBar.
        navBar.setVisibility(View.GONE);
        root.addView(navBar);
        // Width -1 is MATCH_PARENT, and height 0 with weight 1 makes the content take all the
        // height left under the nav bar.
        root.addView(getLayoutInflater().inflate(onLayout(), root, false), new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        // Made only after navBar is inflated and $ is set, because NavTitleBar's field
        // initializers look up its views through both.
        navTitleBar = new NavTitleBar();
        // Fields are injected before the two hooks, so onInitManager and onInitNavBar may use
        // them.
        $.inject(this, root);
        onInitManager();
        onInitNavBar();
    }

    public void showNavBar() {
        navBar.setVisibility(View.VISIBLE);
    }

    public void hideNavBar() {
        navBar.setVisibility(View.GONE);
    }

    public SystemBarTintManager getTintManager() {
        // Created lazily on first use and reused afterwards.
        if (tintManager == null) {
            tintManager = new SystemBarTintManager(this);
        }
        return tintManager;
    }

    public void toast(String msg) {
        $.toast(msg);
    }

    public void confirm(String title, String msg, String ok, String cancel, SNOnClickListener onOk, SNOnClickListener onCancel) {
        $.confirm(title, msg, ok, cancel, onOk, onCancel);
    }

    public void openLoading() {
        $.openLoading();
    }

    public void openLoadingEnableClose() {
        // Like openLoading, but the dialog can be cancelled by the user.
        SNProgressManager.SNLoadingOption option = new SNProgressManager.SNLoadingOption();
        option.setCancelable(true);
        $.openLoading(null, option);
    }

    public void closeLoading() {
        $.closeLoading();
    }

    public void startActivityAnimate(Class<?> c) {
        $.startActivity(c, 0);
    }

    public void startActivityAnimate(Intent intent) {
        $.startActivity(intent, 0);
    }

    public void startActivityResultAnimate(Intent intent, int requestCode) {
        $.startActivityForResult(intent, requestCode, 0);
    }

    /**
     * Holds a single listener; a new call replaces the previous one.
     */
    public void setActivityResult(SNOnActivityResult activityResult) {
        this.activityResult = activityResult;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResult != null) {
            activityResult.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results are forwarded; the permission names are dropped.
        AppManager.onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * The nav bar's title, back button and right-hand text.
     */
    public class NavTitleBar {
        /**
         * Initializers run when the bar is constructed, so navBar must already be inflated.
         */
        SNElement title = $.create(navBar.findViewById(R.id.navTitle));
        SNElement back = $.create(navBar.findViewById(R.id.navBack));
        SNElement right = $.create(navBar.findViewById(R.id.navRight));

        public void showNavTitle(String text) {
            title.text(text);
        }

        public void showNavBack() {
            back.visible(View.VISIBLE);
            // Back closes the current screen.
            back.click(new SNOnClickListener() {
                @Override
                public void onClick(SNElement sn) {
                    finish();
                }
            });
        }

        public void showNavRightText(String text, SNOnClickListener listener) {
            right.text(text);
            right.visible(View.VISIBLE);
            // Each call replaces the earlier click listener.
            right.click(listener);
        }
    }
}
