/*
 * Exercises the 大师 and 社区 tabs of HomeActivity against ApiServer, whose JSON data each test edits
 * and whose down flag makes requests fail. Helpers read fragment views, drive touch drags, build
 * adapter rows and read which category label is highlighted. drain settles, discards queued
 * activity starts and clears logged events, so later checks see only what follows. Sections that
 * hold the SNEventManager class lock check the screen while loading is still shown. After each
 * test the static tab flag is reset and ApiServer is started again.
 */
package com.veldalin.yanxin;

import static com.veldalin.yanxin.R.id.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.ApiServer.data;
import static stubserver.ApiServer.events;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.sn.controlers.SNLinearLayout;
import com.sn.controlers.SNWebView;
import com.sn.controlers.slidingtab.SNSlidingTab;
import com.sn.core.managers.SNEventManager;
import com.sn.core.managers.SNProgressManager;
import com.veldalin.yanxin.controllers.activitys.HomeActivity;
import com.veldalin.yanxin.controllers.activitys.LessonPlayerActivity;
import com.veldalin.yanxin.controllers.activitys.LessonsActivity;
import com.veldalin.yanxin.controllers.activitys.SNSRecommendTopicListActivity;
import com.veldalin.yanxin.controllers.activitys.WXProductDetailActivity;
import com.veldalin.yanxin.controllers.activitys.WebViewActivity;
import com.veldalin.yanxin.controllers.fragments.CommunityOneFragment;
import com.veldalin.yanxin.controllers.fragments.TabCommunityFragment;
import com.veldalin.yanxin.controllers.fragments.TabMasterFragment;
import com.veldalin.yanxin.cores.configs.APIConfig;
import com.veldalin.yanxin.cores.configs.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.TreeSet;

import stubserver.ApiServer;

/** The 大师 and 社区 tabs and what they open. */
public class MasterCommunityTest extends AppTest {
    /**
     * Eight category names, one per line: the first three take 4+5+5=14 characters, and the first
     * four take 18, so substring(18) leaves the last four.
     */
    static final String CATS = "宝宝金\n早教卡片\n孕产辅导\n早教课\n育儿图文\n育儿音频\n爱婴货\n其他\n";
    static final String NET = "网络请求失败，请检查网络后重试";
    /**
     * U and P are the intent extra keys for the web address and the product JSON.
     */
    static final String U = WebViewActivity.STRING_EXTRA_URL;
    static final String P = "STRING_EXTRA_PRODUCT";

    @Before
    public void clean() { SNProgressManager.instance().closeLoading(); }

    @After
    public void restore() throws Exception {
        AppConfig.COMMUNITY_TAB_ONE_SHOWMASTER = true;
        ApiServer.start();
    }

    static Dialog hud() { return ShadowDialog.getLatestDialog(); }

    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    /**
     * Sets the shop home to an address with a {3} placeholder and returns the address expected
     * once that placeholder is filled with percent-encoded text.
     */
    static String shop(String h) {
        String u = "http://" + h + ".naming-app.example/?";
        data.getAsJsonObject("base").getAsJsonObject("dataShop").addProperty("home", u + "{3}");
        return u + "%E5%A4%A7%E5%B8%88%E7%82%B9%E9%87%91";
    }

    static void off() { ApiServer.down = true; }

    /**
     * Built without settle, so callers see the state before any answer arrives.
     */
    static HomeActivity home() { return Robolectric.buildActivity(HomeActivity.class).setup().get(); }

    static void drain() {
        settle();
        // Discards every queued started intent, so a later next() sees only new ones.
        while (nextStarted() != null) {
        }
        events.clear();
    }

    static <T extends View> T v(Fragment f, int id) { return f.getView().findViewById(id); }

    static String next(Class<?> c, String extra) {
        Intent i = nextStarted();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i.getStringExtra(extra);
    }

    /**
     * Codes 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP: down at y=from, move and up at
     * y=to, then the scroll offset after settling.
     */
    static int drag(View v, int from, int to) {
        for (int a : new int[]{0, 2, 1}) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 0, a == 0 ? from : to, 0));
        }
        settle();
        return v.getScrollY();
    }

    /**
     * A 300 px downward drag from the top, which is the pull-to-refresh gesture.
     */
    static void pull(View v) { drag(v, 0, 300); }

    /**
     * Builds a fresh row from the adapter with no recycled view, so rows past the visible area can
     * be read too.
     */
    static View row(View list, int i) { return ((AdapterView) list).getAdapter().getView(i, null, (ViewGroup) list); }

    static String rows(View list) {
        String s = "";
        for (int i = 0; i < ((AdapterView) list).getCount(); i++) {
            s += texts(row(list, i));
        }
        return s;
    }

    static void click(View v) {
        v.performClick();
        settle();
    }

    static ViewGroup at(View g, int id, int i) { return (ViewGroup) ((ViewGroup) g.findViewById(id)).getChildAt(i); }

    static String lit(View h) {
        String s = "";
        for (int i = 0; i < 8; i++) {
            // The first four categories sit in cateBox and the next four in cateBox2, so i % 4
            // picks the slot in each.
            TextView t = (TextView) at(h, i < 4 ? cateBox : cateBox2, i % 4).getChildAt(0);
            // -1 is opaque white as an ARGB int, which marks the highlighted category.
            if (t.getCurrentTextColor() == -1) {
                s += t.getText();
            }
        }
        return s;
    }

    static Fragment page(Fragment f) { return f.getChildFragmentManager().findFragmentById(masterPage); }

    static CommunityOneFragment c(Fragment tc, int i) { return ((SNSlidingTab) v(tc, tabBarBlock)).contentItem(CommunityOneFragment.class, i); }

    static String titles(Fragment tc) { return texts((View) v(tc, tabItemOne).getParent()); }

    /**
     * Reads the headerheight extra of the onShowCatItem event fired by clicking the first
     * category, and returns 0 if no event arrives during the click.
     */
    static int headerHeight(View h) {
        final int[] hh = {0};
        ((SNLinearLayout) h).$.setAppEventListener("onShowCatItem", i -> hh[0] = i.getIntExtra("headerheight", 0));
        at(h, cateBox, 0).performClick();
        return hh[0];
    }

    static WebView web(Fragment f, int id) { return ((SNWebView) v(f, id)).getWebView().toView(WebView.class); }

    @Test
    public void master() throws Exception {
        JsonArray products = data.getAsJsonArray("products");
        // Twelve copies of the first product make the list long enough to scroll to row 5.
        for (int i = 0; i < 12; i++) {
            products.add(products.get(0));
        }
        HomeActivity a;
        synchronized (SNEventManager.class) {
            a = home();
            // 8 is GONE and 0 is VISIBLE: the main block stays hidden while loading is shown and
            // appears once answers are handled.
            assertEquals(8, a.findViewById(ll_main).getVisibility());
            assertTrue(hud().isShowing());
        }
        drain();
        Fragment tm = a.tabBar.contentItem(TabMasterFragment.class, 2);
        assertEquals(0, v(tm, ll_main).getVisibility());
        assertEquals(CATS, texts(v(tm, tlMainMaster)));
        assertEquals(2, ((ViewPager) v(tm, slideBannserMaster)).getAdapter().getCount());
        ViewPager vp = v(tm, vpMainMaster);
        FragmentPagerAdapter ad = (FragmentPagerAdapter) vp.getAdapter();
        View header = v(tm, scrollableLayoutMaster);
        int hh = v(tm, slideBannserMaster).getHeight();
        ListView list = v(ad.getItem(0), lvMainMaster);
        list.setSelection(5);
        settle();
        // With the list at row 5, an upward drag scrolls the header by the banner height hh, and
        // dragging down does not bring it back.
        assertEquals(hh, drag(header, 600, 200));
        assertEquals(hh, drag(header, 200, 400));
        vp.setCurrentItem(1);
        // Page 1's list is at its top, so a 200 px downward drag reduces the header scroll to hh -
        // 200.
        assertEquals(hh - 200, drag(header, 200, 400));
        list.setSelection(0);
        settle();
        ApiServer.start();

        Fragment p = ad.getItem(0);
        data.getAsJsonArray("products").get(1).getAsJsonObject().addProperty("name", "新品");
        Dialog d = hud();
        pull(v(p, svProductCommentMaster));
        // A pull refresh reuses the same dialog, and the rows show the two products of the
        // restarted server, the second now renamed.
        assertSame(d, hud());
        assertEquals("大师一对一起名\n￥398.00\n新品\n￥998.00\n", rows(v(p, lvMainMaster)));
        off();
        pull(v(p, svProductCommentMaster));
        assertEquals(NET, toast());
        ApiServer.start();

        row(v(p, lvMainMaster), 0).performClick();
        Activity pd = start(WXProductDetailActivity.class, nextStarted());
        assertTrue(texts(pd.getWindow().getDecorView()).matches("(?s).*大师一对一起名\n￥398.00\n.*已选：\n标准版\n规格\n标准版\n尊享版\n"));
        ViewGroup g = pd.findViewById(wlGuige);
        assertTrue(g.getChildAt(0).isSelected());
        off();
        // Picking another guige while offline shows the network toast and keeps the screen open
        // without starting anything.
        click(g.getChildAt(1));
        assertEquals(NET, toast());
        assertFalse(pd.isFinishing());
        assertNull(nextStarted());
        ApiServer.start();
        click(g.getChildAt(1));
        // Online, the same pick finishes this screen and reopens the detail for product 37.
        assertTrue(pd.isFinishing());
        assertTrue(next(WXProductDetailActivity.class, P).contains("\"id\":\"37\""));
        // Detaching and reattaching rebuilds the fragment's views, which load one pager page per
        // category again.
        tm.getFragmentManager().beginTransaction().detach(tm).attach(tm).commitNow();
        drain();
        assertEquals(8, ((ViewPager) v(tm, vpMainMaster)).getAdapter().getCount());
    }

    @Test
    public void masterFailed() {
        off();
        Fragment tm = home().tabBar.contentItem(TabMasterFragment.class, 2);
        drain();
        assertEquals(0, v(tm, ll_main).getVisibility());
        // On failure the block is still shown, but the category tabs stay empty.
        assertEquals("", texts(v(tm, tlMainMaster)));
    }

    @Test
    public void communityMaster() throws Exception {
        JsonArray cates = data.getAsJsonArray("cates");
        cates.add(cates.get(0));
        String home = shop("a");
        Fragment tc = home().tabBar.contentItem(TabCommunityFragment.class, 3);
        drain();
        // With COMMUNITY_TAB_ONE_SHOWMASTER true, 大师点金 is the first community tab.
        assertEquals("大师点金\n精选推荐\n", titles(tc));
        Fragment one = c(tc, 0);
        View h = v(one, masterHeader);
        ShadowLooper.idleMainLooper(300, MILLISECONDS);
        assertEquals(8, h.findViewById(ivLoading).getVisibility());
        assertEquals(CATS.substring(18), texts(h.findViewById(cateBox2)));
        assertEquals("宝宝金", lit(h));

        Fragment m = page(one);
        WebView w = web(m, wvMaster);
        ShadowWebView sw = shadowOf(w);
        assertEquals(home, sw.getLastLoadedUrl());
        String b = shop("b");
        sw.getWebChromeClient().onProgressChanged(w, 100);
        pull(v(m, wvMaster));
        // A pull after full progress reloads from the newly configured shop address, so the home
        // setting is read again on refresh.
        assertEquals(b, sw.getLastLoadedUrl());
        assertNotNull(sw.getJavascriptInterface("QM"));
        // tel: links are left to the WebView, while the shop address opens a WebViewActivity and
        // logs event "402".
        assertFalse(sw.getWebViewClient().shouldOverrideUrlLoading(w, "tel:1"));
        assertTrue(sw.getWebViewClient().shouldOverrideUrlLoading(w, home));
        settle();
        assertEquals(home, next(WebViewActivity.class, U));
        assertTrue(events.contains("402"));

        events.clear();
        for (int i = 0; i < 8; i++) {
            click(at(h, i < 4 ? cateBox : cateBox2, i % 4));
        }
        // TreeSet sorts and removes duplicates, so each of the eight category clicks logs its own
        // event, 1100 to 1107.
        assertEquals("[1100, 1101, 1102, 1103, 1104, 1105, 1106, 1107]", new TreeSet<>(events).toString());
        assertEquals("其他", lit(h));
        // Holding the lock keeps the loading dialog visible until settle lets the category answer
        // through.
        synchronized (SNEventManager.class) {
            at(h, cateBox, 3).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(hud().isShowing());
        }
        settle();
        assertFalse(hud().isShowing());
        assertEquals("早教课", lit(h));
        assertEquals("0-3岁早教课\n￥199.00\n", rows(v(page(one), lvMainMaster)));

        ViewGroup banner = at(h, lbMain, 0);
        for (int i = 0; i < banner.getChildCount(); i++) {
            click(banner.getChildAt(i));
        }
        // After clicking every banner child, the started intent checked here points at an address
        // ending in /active.
        assertTrue(next(WebViewActivity.class, U).endsWith("/active"));
        Fragment czq = page(one);
        assertEquals(APIConfig.FRAGMENT_TAB_CZQ, shadowOf(web(czq, wvWenda)).getLastLoadedUrl());
        final boolean[] refreshed = {false};
        ((SNWebView) v(czq, wvWenda)).setOnPullRefreshListener(new SNWebView.SNOnPullRefreshListener() {
            public void onRefresh() { refreshed[0] = true; }
            public void onLoadMore(boolean bottom) { }
        });
        pull(v(czq, wvWenda));
        // Pulling this web view does not call the refresh listener.
        assertFalse(refreshed[0]);
        click(v(czq, btnCZQ));
        assertTrue(next(WXProductDetailActivity.class, P).contains("\"id\":\"36\""));
        data.getAsJsonArray("products").remove(0);
        click(v(czq, btnCZQ));
        // Once the first product is removed, the same button shows the server's refusal message
        // instead of opening a detail.
        assertEquals("产品不存在", toast());
        // With eight categories the header reports 688, compared with 540 for three in
        // communityRecommend.
        assertEquals(688, headerHeight(h));
    }

    @Test
    public void communityRecommend() {
        // False puts 精选推荐 first and shows its header under tab item 1.
        AppConfig.COMMUNITY_TAB_ONE_SHOWMASTER = false;
        JsonArray cates = data.getAsJsonArray("cates");
        // Keeps three categories, so the header shows only the first three names,
        // CATS.substring(0, 14).
        while (cates.size() > 3) {
            cates.remove(3);
        }
        data.getAsJsonArray("topics").get(1).getAsJsonObject().addProperty("wid", "8");
        TabCommunityFragment tc;
        View h;
        synchronized (SNEventManager.class) {
            tc = home().tabBar.contentItem(TabCommunityFragment.class, 3);
            ShadowLooper.idleMainLooper(200, MILLISECONDS);
            h = v(c(tc, 1), masterHeader);
            // 0 is VISIBLE: the header's loading image shows until answers arrive, then drain
            // hides it.
            assertEquals(0, h.findViewById(ivLoading).getVisibility());
        }
        drain();
        assertEquals(8, h.findViewById(ivLoading).getVisibility());
        assertEquals("精选推荐\n大师点金\n", titles(tc));
        assertEquals(CATS.substring(0, 14), texts(h));
        assertEquals(540, headerHeight(h));
        // showForum selects the second tab item.
        tc.showForum();
        assertTrue(v(tc, tabItemTwo).isSelected());

        Fragment one = c(tc, 0);
        assertEquals("宝宝名字大家帮看看\n", rows(v(one, gv_topics)));
        click(row(v(one, gv_topics), 0));
        assertTrue(next(WebViewActivity.class, U).endsWith("id=1"));
        click(v(one, layoutTopicMore));
        next(SNSRecommendTopicListActivity.class, U);
        assertEquals("宝宝起名入门\n八字与起名\n", rows(v(one, gv_lessons)));
        click(row(v(one, gv_lessons), 1));
        // Opening a lesson logs event "1000" and passes its id as STRING_EXTRA_ID.
        assertTrue(events.contains("1000"));
        assertEquals("2", next(LessonPlayerActivity.class, "STRING_EXTRA_ID"));
        click(v(one, layoutLessonMore));
        View lessons = start(LessonsActivity.class, nextStarted()).findViewById(lvList);
        assertEquals("宝宝起名入门\n八字与起名\n", rows(lessons));
        click(row(lessons, 0));
        assertEquals("1", next(LessonPlayerActivity.class, "STRING_EXTRA_ID"));
    }
}
