/*
 * Drives HomeActivity through its launch page, update dialog, bottom tabs, back-key exit, result
 * handling and nearby-store list, with ApiServer's config edited per test. Helpers click a view or
 * a tab and then settle. opens takes the intent just fired, starts that screen, checks its nav
 * title and backs out of it. Every request URL is recorded through a custom CookieHandler so a
 * test can inspect the query the app sent. Static state such as the location flag and the server
 * event list is reset before each test.
 */
package com.veldalin.yanxin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.veldalin.yanxin.controllers.activitys.HomeActivity;
import com.veldalin.yanxin.controllers.activitys.HomeModeActivity;
import com.veldalin.yanxin.cores.common.LocationHelper;
import com.veldalin.yanxin.models.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.CookieHandler;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import stubserver.ApiServer;

/** HomeActivity, its bottom tabs, the home, nearby and service tabs and the screens they open. */
public class HomeTest extends AppTest {
    /**
     * A Vector, because the cookie handler is called from the HTTP threads. Nothing here clears
     * it, so it grows across tests.
     */
    static final List<String> urls = new Vector<>();

    @Before
    public void reset() {
        // Static fields survive between tests in one JVM, so this flag and the server's event log
        // start clean each time.
        LocationHelper.isInitLocation = false;
        ApiServer.events.clear();
        // The network stack asks the default CookieHandler for cookies before each request, so
        // this one sends and stores none and only records the URI.
        CookieHandler.setDefault(new CookieHandler() {
            public Map<String, List<String>> get(URI u, Map<String, List<String>> h) {
                urls.add(u.toString());
                return Collections.emptyMap();
            }

            public void put(URI u, Map<String, List<String>> h) {
            }
        });
    }

    /**
     * Returns the live member of ApiServer.data, so addProperty and remove change what the server
     * answers from then on.
     */
    static JsonObject config() {
        return ApiServer.data.getAsJsonObject("config");
    }

    static String text(Activity a, int id) {
        return texts(a.findViewById(id));
    }

    /**
     * Child 1 of tabBar holds the tab items, so i selects the i-th bottom tab.
     */
    static void tab(Activity a, int i) {
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tabBar)).getChildAt(1)).getChildAt(i).performClick();
        settle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /**
     * Starts the fired screen with its own intent so extras arrive as the app sent them, then
     * checks that navBack finishes it.
     */
    static Activity opens(String title) throws Exception {
        Intent i = nextStarted();
        Activity d = start((Class<Activity>) Class.forName(i.getComponent().getClassName()), i);
        assertEquals(title + "\n", text(d, R.id.navTitle));
        click(d, R.id.navBack);
        assertTrue(d.isFinishing());
        return d;
    }

    @Test
    public void launchPageAndNotification() throws Exception {
        HomeActivity a = start(HomeActivity.class);
        // With the stock config the first start opens a launch page titled 活动 and shows no dialog.
        opens("活动");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Setting androidReview, or removing the "lanuch" entry, each stop the launch page from
        // opening.
        config().addProperty("androidReview", true);
        start(HomeActivity.class);
        assertNull(nextStarted());
        // ApiServer is started again so the next case begins without the previous config edit.
        ApiServer.start();
        config().remove("lanuch");
        start(HomeActivity.class);
        assertNull(nextStarted());
        ApiServer.start();
        Bundle b = new Bundle();
        b.putString("msg", "1");
        Intent i = new Intent(a, HomeActivity.class).putExtra(HomeActivity.BUNDLE_EXTRA_NOTIFICATION, b);
        // Starting from a notification bundle opens no page and finishes the HomeActivity that
        // mainActivity held before.
        HomeActivity prev = HomeActivity.mainActivity;
        start(HomeActivity.class, i);
        assertNull(nextStarted());
        assertTrue(prev.isFinishing());
    }

    @Test
    public void tabsBadgeLogoutAndResult() {
        // Saving the first server user logs it in, which gives the 我的 tab its badge "2".
        UserModel.save(new Gson().fromJson(ApiServer.data.getAsJsonArray("users").get(0), UserModel.class));
        config().remove("lanuch");
        HomeActivity a = start(HomeActivity.class);
        assertEquals("2\n我的\n", text(a, R.id.tabItemUCenter));
        String[] titles = {"起名", "联系客服", "大师起名", "大师点金", "", "起名"};
        for (int i = 0; i < 6; i++) {
            tab(a, i);
            // Event "402" first appears when tab 2 is selected and stays logged, so the check is
            // false for tabs 0 and 1 and true from then on.
            assertEquals(i >= 2, ApiServer.events.contains("402"));
            // The nav bar's texts minus the right-hand 客服 button; tab 4 shows no title at all.
            assertEquals(titles[i], texts((View) a.findViewById(R.id.navTitle).getParent()).replace("\n客服\n", ""));
        }
        tab(a, 3);
        // Logoff removes the badge and returns the home screen to its first tab.
        UserModel.logoff(null);
        settle();
        assertEquals("我的\n", text(a, R.id.tabItemUCenter));
        assertEquals("起名\n", text(a, R.id.navTitle));
        // Pairs of request code and result code: only 100 with 10 switches to the 大师点金 tab, while
        // 101 with 10 and 100 with 0 leave 起名 showing.
        int[][] results = {{101, 10}, {100, 0}, {100, 10}};
        for (int[] r : results) {
            Intent i = new Intent("r" + r[0] + r[1]);
            a.startActivityForResult(i, r[0]);
            shadowOf(a).receiveResult(i, r[1], null);
            settle();
            assertEquals(r[1] == 10 && r[0] == 100 ? "大师点金\n" : "起名\n", text(a, R.id.navTitle));
        }
    }

    @Test
    public void backTwiceAndService() throws Exception {
        config().remove("lanuch");
        HomeActivity a = start(HomeActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows a toast.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // After 2.1 s of real time the earlier press no longer counts, so this press acts as a
        // first press again and the next one exits.
        Thread.sleep(2100);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
        a = start(HomeActivity.class);
        click(a, R.id.navRight);
        String contact = a.getString(R.string.customer_service_contact) + "\n";
        assertEquals(contact, text(opens("联系客服"), R.id.tvContent));
        tab(a, 1);
        // Tab 1 shows scrollView4, and its btService opens the same contact screen as the nav bar
        // button.
        assertEquals(View.VISIBLE, a.findViewById(R.id.scrollView4).getVisibility());
        assertEquals("联系客服\n", text(a, R.id.tabItemFaxian));
        click(a, R.id.btService);
        assertEquals(contact, text(opens("联系客服"), R.id.tvContent));
    }

    @Test
    public void updateDialog() {
        // A versionCode of 99 is meant to exceed the installed version, so the update dialog is
        // titled with versionName.
        config().addProperty("versionCode", 99);
        config().addProperty("versionName", "2.0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(HomeActivity.class);
        assertEquals("发现新版本 2.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("wifi"));
        ShadowAlertDialog.reset();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity a = start(HomeActivity.class);
        // -1 is PackageManager.PERMISSION_DENIED, so a refused storage permission shows a toast
        // and finishes the activity without a dialog.
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals("请允许开启更新权限！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void homeModesAndTools() throws Exception {
        config().remove("lanuch");
        HomeActivity a = start(HomeActivity.class);
        assertEquals(ApiServer.data.getAsJsonArray("banners").size(), ((ViewPager) a.findViewById(R.id.slideBannser)).getAdapter().getCount());
        int[] modes = {R.id.modeZhouyi, R.id.modeBazi, R.id.modeWuge, R.id.modeZonghe, R.id.modeSizi, R.id.modeTwins, R.id.modeYingwen, R.id.modeXiaoming};
        // INT_EXTRA_MODE values sent by the eight mode buttons, in the same order as modes,
        // skipping 4 to 7.
        int[] nums = {0, 1, 2, 3, 8, 9, 10, 11};
        for (int i = 0; i < 8; i++) {
            click(a, modes[i]);
            Intent in = nextStarted();
            assertEquals(HomeModeActivity.class.getName(), in.getComponent().getClassName());
            assertEquals(nums[i], in.getIntExtra(HomeModeActivity.INT_EXTRA_MODE, -1));
        }
        int[] tools = {R.id.toolDafen, R.id.toolWuge, R.id.toolBazi, R.id.toolChongming, R.id.toolChenggu, R.id.toolCaiyun, R.id.toolJiming, R.id.toolNannv};
        String[] titles = {"姓名打分", "五格测名", "八字测名", "重名查询", "称骨论命", "三世财运", "吉名", "清宫生男女"};
        for (int i = 0; i < 8; i++) {
            click(a, tools[i]);
            opens(titles[i]);
        }
    }

    @Test
    public void nearbyStores() {
        config().remove("lanuch");
        // Preset coordinates are sent in the store query when no device location is known.
        LocationHelper.lat = 31.1955;
        LocationHelper.lng = 121.4365;
        HomeActivity a = start(HomeActivity.class);
        // With no last-known location a permission toast appears and the list holds only its
        // header.
        assertEquals("无法获取您的位置，请开启定位权限", ShadowToast.getTextOfLatestToast());
        assertTrue(urls.toString().contains("lat=31.1955&lng=121.4365"));
        assertEquals("附近门店\n", text(a, R.id.lvSeller));
        assertEquals("联系客服\n", text(a, R.id.tabItemFaxian));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(31.2213);
        l.setLongitude(121.544);
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        a = start(HomeActivity.class);
        // Once GPS has a fix, stores are listed by increasing distance, each formatted in km to
        // one decimal, and the 发现 tab replaces 联系客服.
        assertEquals("附近门店\n起名馆浦东店\n0.0km\n起名馆南京路店\n6.7km\n起名馆徐家汇店\n10.6km\n", text(a, R.id.lvSeller));
        assertEquals("发现\n", text(a, R.id.tabItemFaxian));
        // With allowDistance false the list falls back to the header and the tab label reverts.
        config().addProperty("allowDistance", false);
        a = start(HomeActivity.class);
        assertEquals("附近门店\n", text(a, R.id.lvSeller));
        assertEquals("联系客服\n", text(a, R.id.tabItemFaxian));
        // With the server down the list shows no text at all, not even its header.
        ApiServer.down = true;
        a = start(HomeActivity.class);
        assertEquals("", text(a, R.id.lvSeller));
        assertEquals("联系客服\n", text(a, R.id.tabItemFaxian));
    }
}
