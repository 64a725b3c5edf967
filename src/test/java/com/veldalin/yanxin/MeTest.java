/*
 * Robolectric tests drive the 我的 tab of HomeActivity and the screens it opens against the stub
 * ApiServer, whose shared JSON data the tests edit to choose what the app sees. me() saves one
 * stub user (or none), starts the home screen and opens the tab. click() and run() then lead from
 * a tapped view to the intent it started, and from that intent to the activity built from it.
 * Every helper ends by idling across a short delay, so stub replies and posted work land before
 * assertions run. Results are compared as strings: visibility codes, class names without the
 * package, and joined view texts.
 */
package com.veldalin.yanxin;

import static com.veldalin.yanxin.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sn.controlers.SNWebView;
import com.sn.controlers.pullrefresh.SNRefreshLayout;
import com.sn.controlers.slidingtab.SNSlidingTab;
import com.veldalin.yanxin.controllers.activitys.HomeActivity;
import com.veldalin.yanxin.controllers.activitys.InviteActivity;
import com.veldalin.yanxin.controllers.activitys.LessonCardActivity;
import com.veldalin.yanxin.controllers.activitys.LessonPlayerActivity;
import com.veldalin.yanxin.controllers.activitys.LoginActivity;
import com.veldalin.yanxin.controllers.activitys.MeGoldTaskActivity;
import com.veldalin.yanxin.controllers.activitys.MessageActivity;
import com.veldalin.yanxin.controllers.activitys.MyLessonActivity;
import com.veldalin.yanxin.controllers.activitys.MyNameActivity;
import com.veldalin.yanxin.controllers.activitys.SNSWeibaMyTopicActivity;
import com.veldalin.yanxin.controllers.activitys.WXProductOrderListActivity;
import com.veldalin.yanxin.controllers.fragments.LessonSonFragment;
import com.veldalin.yanxin.models.UserModel;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.ApiServer;

/** The 我的 tab and the screens it opens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTest extends AppTest {
    /**
     * Sample outgoing link that link() feeds to the web views' URL handler; orders() expects it
     * passed on unchanged from one tab and with "&hide_nav=1" appended from the other.
     */
    static final String X = "http://x.example/o?id=1";
    /**
     * Controller of the HomeActivity last built by me(); back(hc) pauses and resumes that home
     * screen after another screen has finished.
     */
    ActivityController<HomeActivity> hc;

    static void eq(Object a, Object b) { assertEquals(a, b); }
    /**
     * Settles, lets the clock pass half a second, then settles again, so work the app posts with a
     * delay of up to 500 ms has run before the caller asserts.
     */
    static void idle() {
        settle();
        SystemClock.sleep(500);
        settle();
    }

    /**
     * Builds the activity from the given intent (null gives a plain launch) and takes it through
     * setup() to resumed, then idles so its first stub-server replies are already on screen.
     */
    static <T extends Activity> ActivityController<T> run(Class<T> c, Intent i) {
        ActivityController<T> ac = Robolectric.buildActivity(c, i).setup();
        idle();
        return ac;
    }

    /**
     * A user index of 0 or more stores that record from the stub users list as the logged-in user;
     * a negative index stores nothing, so whatever login state is already saved stays.
     */
    HomeActivity me(int user) {
        if (user >= 0) {
            UserModel.save(new Gson().fromJson(data("users", user), UserModel.class));
        }
        hc = run(HomeActivity.class, null);
        click(hc.get(), tabItemUCenter);
        // Drains every intent started while the home screen opened, so the next nextStarted()
        // returns only what the test's own tap launched.
        while (nextStarted() != null) {
        }
        return hc.get();
    }

    /**
     * Returns the intent the tap started, or null when it started none; idling first also catches
     * starts the app makes after a delay.
     */
    static Intent click(View v) {
        v.performClick();
        idle();
        return nextStarted();
    }

    /**
     * Pausing then resuming stands for coming back from another screen; tests call it after
     * changing stub data so the resumed screen shows the new values.
     */
    static void back(ActivityController<?> c) {
        c.pause().resume();
        idle();
    }

    static Intent click(Activity a, int id) { return click(a.findViewById(id)); }
    /**
     * Strips everything up to the last dot and every "Activity", so
     * ".controllers.activitys.MyNameActivity" becomes "MyName".
     */
    static String cls(Intent i) { return i.getComponent().getShortClassName().replaceAll(".*\\.|Activity", ""); }
    static String txt(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
    /**
     * Joins the visibility codes in argument order: 0 is VISIBLE, 4 INVISIBLE and 8 GONE, so
     * "0808" means the first and third views are shown and the second and fourth are gone.
     */
    static String vis(Activity a, int... ids) {
        String s = "";
        for (int id : ids) {
            s += a.findViewById(id).getVisibility();
        }
        return s;
    }
    static String toast() { return ShadowToast.getTextOfLatestToast(); }
    static String all(Activity a) { return texts(a.getWindow().getDecorView()); }
    static void has(Activity a, String s) { assertTrue(all(a).contains(s)); }
    /**
     * Reads the selected state of the i-th sibling in the row that holds the 我的 item, which tells
     * which bottom tab is current.
     */
    static boolean tab(Activity h, int i) { return ((ViewGroup) h.findViewById(tabItemUCenter).getParent()).getChildAt(i).isSelected(); }
    static JsonObject data(String list, int i) { return ApiServer.data.getAsJsonArray(list).get(i).getAsJsonObject(); }

    /**
     * Checks the logged-out look: placeholder name, logout row gone, and the default head image
     * colour at pixel (64, 64).
     */
    static void out(Activity h) {
        eq("登录/注册", txt(h, tv_my_name));
        eq("8", vis(h, actionLogout));
        eq(0xffbdbdbd, px(h, img_my_head, 64));
    }
    /**
     * Samples pixel (x, x) of the image's bitmap; the view must hold a BitmapDrawable or the cast
     * throws.
     */
    static int px(Activity a, int id, int x) { return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap().getPixel(x, x); }

    /**
     * Writes an 8x8 solid red PNG to a temp file and returns it as a file: URL; tests put it in
     * stub data as an avatar and then look for red in the image view. PNG is lossless, so quality
     * 0 does not change the pixels.
     */
    static String png() throws Exception {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        File f = File.createTempFile("ava", ".png");
        b.compress(Bitmap.CompressFormat.PNG, 0, new FileOutputStream(f));
        return "file://" + f;
    }

    static int[] redraws(Activity a, int id) {
        // One-element array so the observer below can count into it and the caller can read the
        // count after later actions; it starts at 0 on registration.
        int[] n = {0};
        ((ListView) a.findViewById(id)).getAdapter().registerDataSetObserver(new DataSetObserver() { public void onChanged() { n[0]++; } });
        return n;
    }

    static WebView web(Activity a, int id) { return ((SNWebView) a.findViewById(id)).getWebView().toView(WebView.class); }
    /**
     * With pull false, returns the URL last loaded. With pull true, it first loads about:blank,
     * reports progress 100 so the view treats loading as finished, then starts a pull refresh; the
     * returned URL shows whether the refresh reloaded the page or left about:blank.
     */
    static String last(Activity a, int id, boolean pull) {
        WebView v = web(a, id);
        if (pull) {
            v.loadUrl("about:blank");
            shadowOf(v).getWebChromeClient().onProgressChanged(v, 100);
            ((SNWebView) a.findViewById(id)).startRefresh();
            idle();
        }
        return shadowOf(v).getLastLoadedUrl();
    }

    /**
     * Feeds X to the page's URL handler as if the page navigated there, and returns the URL extra
     * of the screen the handler opened; nextStarted() is read without idling, so that start must
     * happen at once.
     */
    static String link(Activity a, int id) {
        shadowOf(web(a, id)).getWebViewClient().shouldOverrideUrlLoading(web(a, id), X);
        return nextStarted().getStringExtra("STRING_EXTRA_URL");
    }

    @Test
    public void login() throws Exception {
        // Gives user 0 the red avatar before logging in, so the head image can be checked after
        // login.
        data("users", 0).addProperty("avatar", png());
        // -1 saves no user, so the tab opens logged out.
        HomeActivity h = me(-1);
        out(h);
        // Each of these entries needs a login, so every tap must start LoginActivity.
        for (int id : new int[]{tv_my_name, img_my_head, actionMyName, actionTopic, actionNews, actionTask,
                actionGoldTask, actionGoldChnage, actionGoldBuy, actionCoupon, actionMyOrder, actionMyLesson}) {
            eq("Login", cls(click(h, id)));
        }
        eq("About", cls(click(h, actionAbout)));
        Activity l = run(LoginActivity.class, click(h, tv_my_name)).get();
        // Each case is "username,password,expected toast"; an empty toast means the login should
        // succeed and close the screen.
        for (String c : new String[]{",,请输入用户名", "1,,请输入密码", "13800000001,x,用户名或密码错误", "13800000001,dashi123,"}) {
            // The -1 limit keeps trailing empty fields, so "13800000001,dashi123," splits into
            // three parts with f[2] empty instead of two parts.
            String[] f = c.split(",", -1);
            ((TextView) l.findViewById(etUsername)).setText(f[0]);
            ((TextView) l.findViewById(etPassword)).setText(f[1]);
            click(l, btLogin);
            eq(f[2].isEmpty(), l.isFinishing());
            if (!l.isFinishing()) {
                eq(f[2], toast());
            }
        }
        // The plain password must not appear anywhere in the recorded stub-server requests.
        assertFalse(ApiServer.requests.toString().contains("dashi123"));
        // Resuming the home screen picks up the login just made.
        back(hc);
        // Once logged in, the 我的 tab shows a count of 2 before its label.
        eq("2\n我的\n", texts(h.findViewById(tabItemUCenter)));
        eq("王大师", txt(h, tv_my_name));
        eq("0", vis(h, actionMyOrder));
        // Pixel (0,0) is fully transparent while (4,4) is red: the avatar is drawn clipped,
        // leaving the corner empty.
        eq(0, px(h, img_my_head, 0));
        eq(Color.RED, px(h, img_my_head, 4));
        UserModel.logoff(null);
        // User 1 sees a different name and has no order entry.
        h = me(1);
        eq("小明妈妈", txt(h, tv_my_name));
        eq("8", vis(h, actionMyOrder));
    }

    @Test
    public void loggedIn() {
        HomeActivity h = me(0);
        // While logged in, tapping the name opens nothing.
        assertNull(click(h, tv_my_name));
        int[] ids = {actionMyName, actionTopic, actionMyOrder, actionMyLesson};
        String[] to = {"MyName", "SNSWeibaMyTopic", "WXProductOrderList", "MyLesson"};
        for (int k = 0; k < 4; k++) {
            eq(to[k], cls(click(h, ids[k])));
        }
        // The coupon page URL carries the user's token and the percent-encoded nickname.
        assertTrue(click(h, actionCoupon).getStringExtra("STRING_EXTRA_URL").contains("coupon?token=tok-dashi&nickname=%E7"));
        int[] gold = {actionTask, actionGoldTask, actionGoldChnage, actionGoldBuy};
        for (int k = 0; k < 4; k++) {
            // The expected tab index is max(0, k - 1): k = 0, 1, 2, 3 gives 0, 0, 1, 2, so the
            // task entry and the gold task entry both open the first tab. Each is started for a
            // result with request code 100.
            eq(Math.max(0, k - 1), click(h, gold[k]).getIntExtra("INT_EXTRA_INDEX", -1));
            eq(100, shadowOf(h).getNextStartedActivityForResult().requestCode);
        }
        // Tapping the head copies the user's ID and nickname to the clipboard.
        click(h, img_my_head);
        eq("ID：1 昵称：王大师", h.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        has(run(MessageActivity.class, click(h, actionNews)).get(), "订单消息\n您的订单已完成\n活动通知");
        // Runs b = BUTTON_NEGATIVE (-2), then BUTTON_POSITIVE (-1). The first pass cancels the
        // dialog, so the name must still show at the start of the second pass, which confirms the
        // logout.
        for (int b = AlertDialog.BUTTON_NEGATIVE; b < 0; b++) {
            eq("王大师", txt(h, tv_my_name));
            click(h, actionLogout);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            eq("确定要退出登录吗？", shadowOf(d).getMessage());
            d.getButton(b).performClick();
            idle();
        }
        // After logout: the logged-out look, the login screen opened, the first bottom tab
        // selected and the count gone from the 我的 label.
        out(h);
        eq("Login", cls(nextStarted()));
        assertTrue(tab(h, 0));
        eq("我的\n", texts(h.findViewById(tabItemUCenter)));
    }

    @Test
    public void gold() {
        // User 1 starts neither signed in nor replied.
        HomeActivity h = me(1);
        Intent gi = click(h, actionGoldTask);
        // gi is kept so the gold task's result can be handed back to the home screen later.
        ActivityController<MeGoldTaskActivity> gc = run(MeGoldTaskActivity.class, gi);
        MeGoldTaskActivity g = gc.get();
        eq("Signin", cls(click(g, btCompleteSignin)));
        JsonObject u = data("users", 1);
        // Each expected state is checked, then the stub user is changed and the screen resumed.
        // Signed in with replied true gives "8080"; replied false then gives "8008", with the
        // reply button back while sign-in stays done.
        for (String s : new String[]{"0808", "8080", "8008"}) {
            eq(s, vis(g, btCompleteSignin, tvSiginDone, btCompleteReply, tvDoneReply));
            u.addProperty("qiandaoStatus", true);
            u.addProperty("replied", s.charAt(0) == '0');
            back(gc);
        }
        // The invite count that the invite screen below must show.
        u.addProperty("yaoqingCount", 4);
        InviteActivity i = run(InviteActivity.class, click(g, actionInvite)).get();
        eq("邀请好友", txt(i, navTitle));
        Intent share = click(i, btInvite);
        // The share intent wraps the text intent, whose text must end with the invite path for uid
        // 2.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("/invite?uid=2"));
        eq("4", txt(i, tvInviteNum));
        // Tapping reply finishes the gold task screen; passing its result code to the home screen
        // switches it to bottom tab 3.
        click(g, btCompleteReply);
        assertTrue(g.isFinishing());
        shadowOf(h).receiveResult(gi, shadowOf(g).getResultCode(), null);
        assertTrue(tab(h, 3));
        g = run(MeGoldTaskActivity.class, click(h, actionGoldChnage)).get();
        has(g, "八字详批\n50金币\n");
        assertFalse(all(g).contains("诗经"));
        // The counter is registered before the refresh; the refresh and the app event together
        // must give exactly two change notifications.
        int[] n = redraws(g, lvGlodExchange);
        ((SNRefreshLayout) g.findViewById(rlGlodExchange)).startRefresh();
        idle();
        has(g, "诗经起名\n80金币\n");
        g.$.fireAppEventListener("updateChangeStatus");
        eq(2, n[0]);
        has(g, "￥6\n300智豆 ￥30\n680智豆");
        // With the stub server down, opening the exchange screen shows the network failure toast.
        ApiServer.down = true;
        run(MeGoldTaskActivity.class, click(h, actionGoldChnage));
        eq("网络请求失败，请检查网络后重试", toast());
    }

    @Test
    public void orders() {
        ActivityController<?> oc = run(WXProductOrderListActivity.class, click(me(0), actionMyOrder));
        Activity o = oc.get();
        // Reads the first web tab's URL without reloading; it must carry the token, the nickname
        // and the encoded avatar URL as query parameters.
        String url = last(o, wvMaiGoods, false);
        assertTrue(url, url.contains("=tok-dashi&nickname=%E7%8E%8B%E5%A4%A7%E5%B8%88&avatar=http%3A%2F%2Fapi.naming-app.example%2Fimg%2Fu1"));
        // Links followed from this tab open a new page with "&hide_nav=1" appended.
        eq(X + "&hide_nav=1", link(o, wvMaiGoods));
        // A pull refresh reloads the same page URL.
        eq(url, last(o, wvMaiGoods, true));
        // Blanking the page and then resuming the screen must load the original URL again.
        web(o, wvMaiGoods).loadUrl("about:blank");
        back(oc);
        eq(url, last(o, wvMaiGoods, false));
        click(o, tabItemTwo);
        url = last(o, wvMaiName, false);
        assertTrue(url, url.contains("order?token=tok-dashi&nickname=%E7"));
        eq(X, link(o, wvMaiName));
        // With the server down, the refresh on the second tab leaves about:blank, so nothing was
        // loaded.
        ApiServer.down = true;
        eq("about:blank", last(o, wvMaiName, true));
    }

    static Activity player(HomeActivity h, String id) {
        // open() starts the player from the home screen; the test builds the player from that
        // started intent and switches to its second tab, which holds the lesson list.
        LessonPlayerActivity.open(h, id, "课");
        Activity p = run(LessonPlayerActivity.class, nextStarted()).get();
        click(p, tabItemTwo);
        return p;
    }

    /**
     * Taps the first lesson row, either on its play button or on the row body, and returns
     * whatever that started.
     */
    static Intent play(Activity p, boolean button) {
        View row = ((ListView) p.findViewById(lv_lesson_son)).getChildAt(0);
        return click(button ? row.findViewById(ivPlay) : row);
    }

    @Test
    public void lesson() throws Exception {
        // Gives lesson 0's provider the red avatar that is checked at iv_provider_avatar below.
        data("lessons", 0).getAsJsonObject("provider").addProperty("avatar", png());
        HomeActivity h = me(0);
        Activity p = player(h, "1");
        has(p, "宝宝起名入门\n128人学过\n共2节课\n难度：初级\n李文博\n课程介绍\n从零学会给宝宝起名\n第一课 姓名与五行\n播放\n第二课");
        WebView d = p.findViewById(wv_description);
        // The description is loaded as HTML data wrapped in html and body tags, and the page gets
        // a JavaScript interface named QM.
        eq("<html><body><p>起名的基本方法</p></body></html>", shadowOf(d).getLastLoadDataWithBaseURL().data.trim());
        assertNotNull(shadowOf(d).getJavascriptInterface("QM"));
        eq(Color.RED, px(p, iv_provider_avatar, 4));
        // Tapping the row body starts nothing; only the play button starts something.
        assertNull(play(p, false));
        // updateList on the list fragment must notify the adapter exactly once.
        int[] n = redraws(p, lv_lesson_son);
        ((SNSlidingTab) p.findViewById(tabBar)).contentItem(LessonSonFragment.class, 1).updateList();
        eq(1, n[0]);
        // For a lesson already bought, play shows a toast and opens the card screen that lists the
        // card codes.
        Intent c = play(p, true);
        assertTrue(toast().startsWith("您已购买该课程"));
        has(run(LessonCardActivity.class, c).get(), "DK0001 激活码 8823\n蛋壳卡号 DK0002");
        // Lesson 2's play button starts a view of its media file.
        assertTrue(play(player(h, "2"), true).getDataString().endsWith("/media/21.mp3"));
        // With no sons in lesson 2, the no-data text is shown.
        data("lessons", 1).remove("sons");
        eq("0", vis(player(h, "2"), tv_no_data));
    }

    /**
     * Appends items to user 0's array named list in the stub data; items starting with "{" are
     * parsed as JSON objects and the rest are added as strings. It returns the live array, so a
     * call with no items simply gives the array to edit.
     */
    static JsonArray mine(String list, String... items) {
        JsonArray a = data("users", 0).getAsJsonArray(list);
        for (String item : items) {
            a.add(item.startsWith("{") ? JsonParser.parseString(item) : new JsonPrimitive(item));
        }
        return a;
    }

    /**
     * Returns the i-th child currently laid out in lvList, which is not the i-th adapter item once
     * the list has scrolled.
     */
    static View row(Activity a, int i) {
        return ((ListView) a.findViewById(lvList)).getChildAt(i);
    }

    @Test
    public void myNames() {
        mine("names", "{name:'王子涵',score:95,explain:'涵养'}", "{name:'王若溪',score:90,explain:'溪水'}");
        Activity n = run(MyNameActivity.class, click(me(0), actionMyName)).get();
        has(n, "王子涵  95分\n涵养\n王若溪  90分\n溪水\n");
        // The list's parent is the refresh layout; a touch from y=300 to y=0 is an upward drag,
        // the load-more gesture.
        View r = (View) n.findViewById(lvList).getParent();
        r.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 300, 0));
        r.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
        // After load-more the list still has two rows and no empty view, so nothing was added
        // twice.
        eq(2, ((ListView) n.findViewById(lvList)).getCount());
        eq("8", vis(n, tv_no_data));
        // Removing index 1 before index 0 keeps the second index valid; the array ends empty, so
        // the next refresh must show the no-data text.
        mine("names").remove(1);
        mine("names").remove(0);
        ((SNRefreshLayout) r).startRefresh();
        idle();
        eq("0", vis(n, tv_no_data));
        ApiServer.down = true;
        ((SNRefreshLayout) r).startRefresh();
        idle();
        eq("网络请求失败，请检查网络后重试", toast());
    }

    @Test
    public void myLessons() {
        // Adds lesson id 2 to user 0's lessons; the list then shows two lessons, and the second
        // row opens id 2.
        mine("lessons", "2");
        Activity l = run(MyLessonActivity.class, click(me(0), actionMyLesson)).get();
        eq("我的课程", txt(l, navTitle));
        has(l, "宝宝起名入门\n八字与起名\n");
        eq("2", click(row(l, 1)).getStringExtra("STRING_EXTRA_ID"));
    }

    @Test
    public void myTopics() {
        // Adds topic ids 2 and 1; the second row must open a page whose URL ends with id=2.
        mine("topics", "2", "1");
        Activity t = run(SNSWeibaMyTopicActivity.class, click(me(0), actionTopic)).get();
        has(t, "宝宝名字大家帮看看\n双胞胎怎么起名\n");
        assertTrue(click(row(t, 1)).getStringExtra("STRING_EXTRA_URL").endsWith("id=2"));
    }
}
