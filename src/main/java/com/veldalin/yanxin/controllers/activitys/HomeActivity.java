/*
 * Runs the app's main tabbed screen. onInitManager fills the manager fields from ManagerFactory,
 * and onCreate's code after super.onCreate uses them, so they must already be set by then.
 * onCreate records stats events, reads any notification bundle, fetches the config asynchronously,
 * and wires the tab bar and app-wide events. The user-center tab badge is refreshed in onResume
 * and by the EVENT_KEY_UPDATE_HOME_TAB_UCENTER_BEDGE listener. The static mainActivity field
 * points at the latest instance, and onDestroy clears it and its listeners only while it still
 * points at this one.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.dialogs.AppUpdateDialog;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.app.interfaces.IAppEventListenerManager;
import com.veldalin.yanxin.managers.app.interfaces.IAppManager;
import com.veldalin.yanxin.managers.app.interfaces.IIntentManager;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.impls.DataManager;
import com.veldalin.yanxin.managers.source.interfaces.IAppVersionManager;
import com.veldalin.yanxin.managers.source.interfaces.ICustomerServiceManager;
import com.veldalin.yanxin.managers.source.interfaces.IDataManager;
import com.veldalin.yanxin.managers.source.interfaces.IJmMessageManager;
import com.veldalin.yanxin.models.ConfigModel;
import com.veldalin.yanxin.models.UserModel;
import com.sn.activity.listeners.SNOnActivityResult;
import com.sn.annotation.SNInjectElement;
import com.sn.controlers.slidingtab.listeners.SNSlidingTabListener;
import com.sn.core.managers.SNAppEventListenerManager;
import com.sn.interfaces.SNAppEventListener;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;

public class HomeActivity extends BaseActivity {
    public static final String BUNDLE_EXTRA_NOTIFICATION = "BUNDLE_EXTRA_NOTIFICATION";
    public static final int REQUEST_ACTION_TASK = 100;
    /**
     * Set to each new instance in onCreate, so other code can reach the current home screen
     * without holding an Activity reference of its own.
     */
    public static HomeActivity mainActivity;
    /**
     * Tab position that showShequ selects, reached through the activity-result hook when a
     * REQUEST_ACTION_TASK screen returns result code 10.
     */
    static final int TAB_COMMUNITY_INDEX = 3;
    IDataManager dataManager;
    IJmMessageManager jmMessageManager;
    IIntentManager intentManager;
    IAppManager appManager;
    IAppVersionManager appVersionManager;
    IAppEventListenerManager appEventListenerManager;
    ICustomerServiceManager customerServiceManager;

    @SNInjectElement(id = R.id.tabBar)
    public SNElement tabBar;
    @SNInjectElement(id = R.id.tabItemUCenter)
    SNElement tabItemUCenter;
    @SNInjectElement(id = R.id.tabItemFaxian)
    public SNElement tabItemFaxian;
    /**
     * Compared with the tapped position in onClickItem; tapping this tab logs a stats event.
     */
    int tab_index_master = 2;
    int tab_index_me = 4;

    /*
     *开启推送消息通知
     */
    boolean openNotification() {
        // The bundle is passed to fireOpenNotification even when it is null; the return value only
        // reports whether the screen was launched with one.
        Bundle notification = getIntent().getBundleExtra(BUNDLE_EXTRA_NOTIFICATION);
        appEventListenerManager.fireOpenNotification(notification);
        return notification != null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (UserModel.isLogin()) {
            tabItemUCenter.bedge(jmMessageManager.getNotReadCount());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        System.gc();
        setActivityResult(new SNOnActivityResult() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Both codes must match; any other request or result code leaves the current tab
                // unchanged.
                if (requestCode == REQUEST_ACTION_TASK && resultCode == 10) {
                    showShequ();
                }
            }
        });
        UserModel.openAppTongji();
        ManagerFactory.instance($).createTongjiManager().event("503");
        $.openLoading();
        // Captured as final so the config callback can tell whether the screen was opened from a
        // notification.
        final boolean isOpenNotification = openNotification();
        dataManager.getConfig(new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                if (result.isSuccess()) {
                    ConfigModel configModel = result.getResult(ConfigModel.class);
                    // The update check runs on every successful config result, before and
                    // independent of the review flag below.
                    if (appVersionManager.hasNewVersion(configModel)) {
                        goUpdateApp();
                    }
                    if (!configModel.isAndroidReview()) {
                        // ActiveStartActivity opens only when the config is not in review mode,
                        // the launch came without a notification bundle, and DataManager.lanuch is
                        // non-null. A failed config result skips both this and the update check.
                        if (!isOpenNotification && DataManager.lanuch != null) {
                            $.startActivity(ActiveStartActivity.class, 0);
                        }
                    }
                }
            }
        });
        // setEvent registers the badge listener first, so the fire on the next line has a handler
        // to run.
        setEvent();
        appEventListenerManager.fire("EVENT_KEY_UPDATE_HOME_TAB_UCENTER_BEDGE");
        //初始化
        tabBar.currentItem();
        //点击事件
        tabBar.tabListener(new SNSlidingTabListener() {
            @Override
            public boolean onClickItem(int position) {
                if (position == tab_index_master) {
                    ManagerFactory.instance($).createTongjiManager().event("402");
                }
                return true;
            }

            @Override
            public void onPage(int position, SNElement sn, Fragment fragment) {

            }

            @Override
            public void onInitFinish() {

            }
        });

        // After logout this returns to the first tab and clears the badge. It is registered
        // through $ but removed by key in onDestroy.
        $.setAppEventListener("logout_update_tab", new SNAppEventListener() {
            @Override
            public void onEvent(Intent intent) {
                tabBar.currentItem(0);
                tabItemUCenter.bedge(0);
            }
        });
    }

    /**
     * Asks for external-storage write permission. If granted, it warns when Wi-Fi is off but still
     * shows the update dialog. If refused, it shows a toast for 3000 ms and closes this screen.
     */
    void goUpdateApp() {
        ManagerFactory.instance($).createAppManager().requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                if (result.isSuccess()) {
                    if (!isWifiConnected(HomeActivity.this)) {
                        toast("监测到您没有链接wifi，请开启wifi或打开支持移动网络下载后继续更新！");
                    }
                    AppUpdateDialog dialog = new AppUpdateDialog(HomeActivity.this);
                    dialog.show();
                } else {
                    $.toast("请允许开启更新权限！", 3000);
                    finish();
                }
            }
        });
    }

    /**
     * Returns false when the Wi-Fi NetworkInfo is null, for example on a device without Wi-Fi, as
     * well as when it exists but is not connected.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public void onInitManager() {
        super.onInitManager();
        dataManager = ManagerFactory.instance($).createDataManager();
        appManager = ManagerFactory.instance($).createAppManager();
        intentManager = ManagerFactory.instance($).createIntentManager();
        appEventListenerManager = ManagerFactory.instance($).createAppEventListenerManager();
        customerServiceManager = ManagerFactory.instance($).createCustomerServiceManager();
        jmMessageManager = ManagerFactory.instance($).createJmMessageManager();
        appVersionManager = ManagerFactory.instance($).createAppVersionManager();
    }

    @Override
    public void onInitNavBar() {
        showNavBar();
        super.onInitNavBar();
        // The right-hand nav text opens the customer service screen.
        navTitleBar.showNavRightText("客服", new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                startActivityAnimate(CustomerServiceActivity.class);
            }
        });
    }

    public void showShequ() {
        tabBar.currentItem(TAB_COMMUNITY_INDEX);
    }

    public void showHome() {
        tabBar.currentItem(0);
    }

    public void setEvent() {
        // Any KEY_APP_OPEN_NOTIFICATION event closes this home screen.
        appEventListenerManager.set("KEY_APP_OPEN_NOTIFICATION", new SNAppEventListener() {
            @Override
            public void onEvent(Intent intent) {
                HomeActivity.this.finish();
            }
        });
        appEventListenerManager.set("EVENT_KEY_UPDATE_HOME_TAB_UCENTER_BEDGE", new SNAppEventListener() {
            @Override
            public void onEvent(Intent intent) {
                if (UserModel.isLogin()) {
                    // The callback reads the unread count without checking isSuccess. It then
                    // broadcasts the message-number event so other listeners can refresh.
                    jmMessageManager.getJmMessage(0, true, new AsyncManagerListener() {
                        @Override
                        public void onResult(AsyncManagerResult asyncManagerResult) {
                            int num = jmMessageManager.getNotReadCount();
                            tabItemUCenter.bedge(num);
                            appEventListenerManager.fire("EVENT_KEY_UPDATE_HOME_TAB_UCENTER_MESSAGE_NUM");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs before the ownership check, so it happens for every destroyed instance.
        appManager.setAppRunning(false);
        // Releases the static handle and this screen's listeners, unless a newer home screen
        // holds them.
        if (mainActivity == this) {
            mainActivity = null;
            SNAppEventListenerManager.instance().remove("KEY_APP_OPEN_NOTIFICATION");
            SNAppEventListenerManager.instance().remove("EVENT_KEY_UPDATE_HOME_TAB_UCENTER_BEDGE");
            SNAppEventListenerManager.instance().remove("logout_update_tab");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit. With a press at t=10000, a second press at 11500
        // (diff 1500) calls finish. A second press at 12500 (diff 2500) shows the toast again and
        // resets exitTime. The key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {  //System.currentTimeMillis()无论何时调用，肯定大于2000
                toast($.stringResId(R.string.toast_logout));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private long exitTime = 0;

    @Override
    public void finish() {
        super.finish();
    }

    //不保存实例状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Like the one-argument version, this skips super, so no persistable state is written either.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    public int onLayout() {
        return R.layout.activity_home;
    }
}
