/*
 * Robolectric tests exercise the com.sn framework as the app uses it: event managers, class
 * binding and header parsing, the loading dialog, the web view wrapper, the home sliding tab,
 * nested pull-refresh views and the paged list refresh manager. Listeners made by rec() append
 * labels to got, and is() compares the whole list, so each test checks both which callbacks ran
 * and in what order. reset() clears the loading dialog's static state and builds a fresh
 * FragmentActivity and SNManager before each test.
 */
package com.veldalin.yanxin;

import static android.view.MotionEvent.*;
import static com.sn.core.managers.SNHeaderManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.sn.controlers.SNExWebView;
import com.sn.controlers.SNFragmentScrollable;
import com.sn.controlers.SNSlideBannerScrollable;
import com.sn.controlers.SNWebView;
import com.sn.controlers.pullrefresh.SNRefreshLayout;
import com.sn.controlers.slidingtab.listeners.SNSlidingTabListener;
import com.sn.core.managers.ProgressBarManager;
import com.sn.core.managers.SNAppEventListenerManager;
import com.sn.core.managers.SNBindInjectManager;
import com.sn.core.managers.SNEventManager;
import com.sn.core.managers.SNProgressManager;
import com.sn.core.managers.SNProgressManager.SNLoadingOption;
import com.sn.core.managers.SNRefreshManager;
import com.sn.interfaces.SNAppEventListener;
import com.sn.interfaces.SNPullRefreshManagerListener;
import com.sn.main.SNElement;
import com.sn.main.SNManager;
import com.sn.models.SNHeader;
import com.veldalin.yanxin.controllers.activitys.HomeActivity;
import com.veldalin.yanxin.controllers.activitys.WebViewActivity;
import com.veldalin.yanxin.controllers.fragments.TabMeFragment;
import com.veldalin.yanxin.controllers.injects.LessonSonInject;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.app.interfaces.IAppEventListenerManager;
import com.veldalin.yanxin.models.LessonModel;
import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The com.sn framework as the app joins it. */
public class SnFrameworkTest extends AppTest {
    /**
     * Labels appended by listeners in call order; a "!" marks a call made off the main thread.
     */
    List<String> got = new ArrayList<>();
    FragmentActivity a;
    SNManager $;

    @Before
    public void reset() {
        // The loading dialog and its default option live in static state, so both are cleared to
        // keep one test's dialog out of the next.
        ReflectionHelpers.setStaticField(SNProgressManager.class, "hud", null);
        SNProgressManager.setOption(null);
        a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        $ = new SNManager(a);
    }

    SNAppEventListener rec(String n) {
        // The label is the name, then the k extra when an intent is passed, then "!" if off the
        // main thread; "a1" means fired with k=1 and delivered on the main thread.
        return d -> got.add(n + (d == null ? "" : d.getStringExtra("k")) + (Looper.getMainLooper().isCurrentThread() ? "" : "!"));
    }

    void is(String s) { assertEquals(s, got.toString()); }

    static void touch(View v, int action, float x, float y) { v.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0)); }

    /**
     * Down at y=0 and up at y=300 on each view in turn: a 300-pixel downward drag, the
     * pull-to-refresh gesture.
     */
    static void pull(XRefreshView... xs) {
        for (XRefreshView x : xs) {
            touch(x, ACTION_DOWN, 0, 0);
            touch(x, ACTION_UP, 0, 300);
        }
    }

    XRefreshView refresher(String name) {
        XRefreshView x = new XRefreshView(a);
        x.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            public void onRefresh() {
                got.add(name);
                // Stopping at once lets a later pull refresh again.
                x.stopRefresh();
            }
            public void onLoadMore(boolean silence) { }
        });
        return x;
    }

    /**
     * Advances the main looper by 600 ms so delayed posts, such as progress updates, run.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); }

    /**
     * Returns the text of the latest dialog only if it is showing and its cancelable flag equals
     * c; otherwise returns an empty string.
     */
    static String hud(boolean c) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.isShowing() && shadowOf(d).isCancelable() == c ? texts(d.getWindow().getDecorView()) : "";
    }

    @Test
    public void eventManager() throws Exception {
        SNEventManager em = SNEventManager.create();
        // The manager's internal event map, read to check that a one-off request leaves no entry
        // behind.
        Map<?, ?> keys = ReflectionHelpers.getField(em, "events");
        int before = keys.size();
        ManagerFactory.instance($).createDataManager().getConfig(r -> rec("config").onEvent(null));
        settle();
        // The config callback left the event map the same size as before.
        assertEquals(before, keys.size());
        em.setEvent("a", rec("a"));
        em.setEvent("once", true, rec("once"));
        em.setEvent("gone", rec("gone"));
        // Fired from a worker thread: nothing runs until the main looper does, "once" is delivered
        // only once, and "gone" is removed before delivery, so it never runs.
        Thread t = new Thread(() -> {
            em.fireEvent("a", new Intent().putExtra("k", "1"));
            em.fireEvent("once");
            em.fireEvent("once");
            em.fireEvent("gone");
        });
        t.start();
        t.join();
        em.removeEvent("gone");
        is("[config]");
        settle();
        is("[config, a1, once]");
    }

    @Test
    public void appEvents() {
        IAppEventListenerManager m = ManagerFactory.instance($).createAppEventListenerManager();
        Bundle b = new Bundle();
        b.putString("k", "2");
        m.set("KEY_APP_OPEN_NOTIFICATION", rec("n"));
        // The bundle's k=2 reaches the listener as "n2".
        m.fireOpenNotification(b);
        m.set("x", rec("old"));
        // Setting x again replaces old, which never fires.
        m.set("x", rec("new"));
        m.fire("x");
        // The framework singleton fires the listener the app manager set. After this fire with
        // true, the next fire of x records nothing, and an unknown key does nothing.
        SNAppEventListenerManager.instance().fire("x", new Intent().putExtra("k", "3"), true);
        m.fire("x");
        m.fire("unknown");
        is("[n2, new, new3]");
    }

    @Test
    public void bindAndHeaders() {
        SNBindInjectManager b = SNBindInjectManager.instance();
        b.bind(List.class, ArrayList.class);
        assertEquals(ArrayList.class, b.to(List.class));
        // Binding the other way round throws, and a class with no binding maps to null.
        assertThrows(IllegalStateException.class, () -> b.bind(ArrayList.class, List.class));
        assertNull(b.to(Map.class));
        ArrayList<SNHeader> hs = parse(new Header[]{new BasicHeader("a", "1"), new BasicHeader("b", "2"), new BasicHeader("a", "3")});
        // For a duplicate name the later value, 3, wins. Lookup is case-sensitive, and a miss or a
        // null list yields an empty string, so the four parts join to "32".
        assertEquals("32", findByName(hs, "a") + findByName(hs, "b") + findByName(hs, "A") + findByName(null, "a"));
        // Null and empty arrays give empty lists, and a single null header gives an SNHeader with
        // a null value.
        assertTrue(parse((Header[]) null).isEmpty() && parse(new Header[0]).isEmpty());
        assertNull(parse((Header) null).getValue());
    }

    @Test
    public void loadingHud() {
        $.openLoading("加载中", null);
        // A second open while one dialog is showing keeps the first text; the default dialog is
        // not cancelable.
        $.openLoading("二", null);
        assertEquals("加载中\n", hud(false));
        $.closeLoading();
        $.openLoading();
        // Opening without text, settling and closing leaves no dialog showing.
        settle();
        $.closeLoading();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TextView custom = new TextView(a);
        custom.setText("自定义");
        SNLoadingOption g = new SNLoadingOption();
        SNLoadingOption o = new SNLoadingOption();
        g.setCancelable(true);
        g.setCustomView(custom);
        SNProgressManager.setOption(g);
        // An empty per-call option falls back to the global one for both the custom view and the
        // cancelable flag.
        $.openLoading(null, new SNLoadingOption());
        assertEquals("自定义\n", hud(true));
        $.closeLoading();
        o.setCancelable(false);
        // A per-call cancelable false overrides the global true, while the custom view still comes
        // from the global option.
        $.openLoading(null, o);
        assertEquals("自定义\n", hud(false));
    }

    @Test
    public void webView() {
        String u = "http://x.cn/a";
        SNWebView v = start(WebViewActivity.class, new Intent(a, WebViewActivity.class).putExtra(WebViewActivity.STRING_EXTRA_URL, u)).findViewById(R.id.wvPage);
        SNExWebView web = v.getWebView().toView(SNExWebView.class);
        // The wrapper's first child is its progress bar.
        ProgressBar bar = (ProgressBar) v.getChildAt(0);
        WebChromeClient c = shadowOf(web).getWebChromeClient();
        assertEquals(u, shadowOf(web).getLastLoadedUrl());
        v.setOnPullRefreshListener(new SNWebView.SNOnPullRefreshListener() {
            public void onRefresh() { got.add("r"); }
            public void onLoadMore(boolean b) { }
        });
        c.onProgressChanged(web, 50);
        int start = bar.getProgress();
        // Progress starts at 0 and reaches 50 only after idling; refresh is not enabled yet, so
        // pulling does nothing.
        idle();
        pull(v);
        assertTrue(start == 0 && bar.getProgress() == 50 && bar.isShown() && got.isEmpty());
        ProgressBarManager m = ProgressBarManager.instance($.create(bar));
        // Values outside 0..100 are clamped: 150 gives 100 and -5 gives 0.
        m.progress(150, false);
        int top = bar.getProgress();
        m.progress(-5, false);
        assertEquals("100 0", top + " " + bar.getProgress());
        v.setRefreshEnable(true);
        web.setOnScrollChangeListener((SNExWebView.SNOnScrollChangeListener) (w, x, y, o, p) -> got.add("s" + y));
        // Scrolled off the top, a pull is ignored; back at the top, a pull refreshes.
        web.scrollTo(0, 10);
        assertFalse(web.isScrollTop());
        pull(v);
        web.scrollTo(0, 0);
        assertTrue(web.isScrollTop());
        pull(v);
        // Progress 100 hides the bar; once progress is disabled, a later 30 keeps it hidden.
        c.onProgressChanged(web, 100);
        assertFalse(bar.isShown());
        pull(v);
        v.setEnableProgress(false);
        c.onProgressChanged(web, 30);
        assertFalse(bar.isShown());
        is("[s10, s0, r, r]");
        // A content height of 300 at scale 2 is 600 pixels, so scrollY 599 is short of the bottom
        // and 600 reaches it.
        SNExWebView e = new SNExWebView(a) {
            public int getContentHeight() { return 300; }
            public float getScale() { return 2; }
        };
        e.scrollTo(0, 599);
        assertFalse(e.isScrollBottom());
        e.scrollTo(0, 600);
        assertTrue(e.isScrollBottom());
    }

    @Test
    public void slidingTab() {
        HomeActivity h = start(HomeActivity.class);
        // Child 0 of the tab bar holds the pager and child 1 the row of tab items; item 4 is the
        // 我的 tab.
        ViewGroup tab = h.tabBar.toViewGroup();
        ViewGroup box = (ViewGroup) tab.getChildAt(1);
        View me = box.getChildAt(4);
        SNFragmentScrollable p = (SNFragmentScrollable) ((ViewGroup) tab.getChildAt(0)).getChildAt(0);
        assertTrue(texts(tab).contains("周易起名") && box.getChildAt(0).isSelected() && p.getOffscreenPageLimit() == 6);
        for (Fragment f : p.fragments) {
            assertTrue(f.isAdded());
        }
        assertSame(p.fragments.get(4), h.tabBar.contentItem(TabMeFragment.class, 4));
        // A pager given titles returns them; the home pager returns an empty title, so the joined
        // string is just 乙.
        SNFragmentScrollable titled = new SNFragmentScrollable(a, null, p.fragments, Arrays.asList("甲", "乙"), 0);
        assertEquals("乙", "" + titled.getAdapter().getPageTitle(1) + p.getAdapter().getPageTitle(1));
        // The listener logs clicks and page changes; returning false for item 5 keeps the page
        // from changing, so that click logs "c5" and no page.
        h.tabBar.tabListener(new SNSlidingTabListener() {
            public void onInitFinish() { }
            public void onPage(int i, SNElement e, Fragment f) { got.add(i + f.getClass().getSimpleName() + p.getCurrentItem()); }
            public boolean onClickItem(int i) { return got.add("c" + i) && i != 5; }
        });
        me.performClick();
        box.getChildAt(5).performClick();
        // currentItem(1) changes the page without a click, so only onPage fires, with the pager
        // already on page 1.
        h.tabBar.currentItem(1);
        is("[c4, 4TabMeFragment4, c5, 1TabMoreFragment1]");
        assertTrue(box.getChildAt(1).isSelected() && !me.isSelected());
    }

    @Test
    public void bannerDrag() {
        XRefreshView outer = refresher("o");
        XRefreshView inner = refresher("i");
        SNSlideBannerScrollable b = new SNSlideBannerScrollable(a, null);
        inner.addView(b);
        outer.addView(inner);
        // A mostly vertical move (10 across, 60 down) leaves both refresh views free to pull.
        touch(b, ACTION_DOWN, 100, 100);
        touch(b, ACTION_MOVE, 110, 160);
        pull(outer, inner);
        is("[o, i]");
        // A mostly horizontal move (80 across, 10 down) blocks both parents, so these pulls log
        // nothing.
        touch(b, ACTION_MOVE, 180, 110);
        pull(outer, inner);
        is("[o, i]");
        // Lifting the finger frees them again; a horizontal drag ended by CANCEL frees them too.
        touch(b, ACTION_UP, 180, 110);
        pull(outer, inner);
        touch(b, ACTION_DOWN, 100, 100);
        touch(b, ACTION_MOVE, 20, 110);
        touch(b, ACTION_CANCEL, 20, 110);
        pull(outer, inner);
        is("[o, i, o, i, o, i]");
    }

    @Test
    public void refreshList() {
        SNRefreshLayout l = new SNRefreshLayout(a);
        ListView lv = new ListView(a);
        l.addView(lv);
        a.setContentView(l);
        SNElement list = $.create(lv);
        List rows = Arrays.asList(new Gson().fromJson("[{bookname:'第一节'},{bookname:'第二节'}]", LessonModel[].class));
        SNRefreshManager[] m = new SNRefreshManager[1];
        $.createRefreshManager(list, new SNPullRefreshManagerListener() {
            public void onCreate(SNRefreshManager r) {
                m[0] = r;
                // Rows use the lesson-son layout, filled by LessonSonInject.
                list.bindListAdapter(r, R.layout.adapter_lesson_son, LessonSonInject.class);
            }
            public void onRefresh(SNRefreshManager r) { got.add("r" + r.getPage()); }
            public void onLoadMore(SNRefreshManager r) { got.add("m" + r.getPage()); }
        });
        // First load: two rows, each with its play label.
        m[0].setData(rows);
        m[0].success();
        settle();
        assertEquals("第一节\n播放\n第二节\n播放\n", texts(lv));
        // Each swipe up from y=300 to 0 asks for more, and setData followed by done appends two
        // rows. Only one onLoadMore call, at page 2, is logged, and the adapter ends with 6 rows.
        for (int i = 0; i < 2; i++) {
            touch(l, ACTION_DOWN, 0, 300);
            touch(l, ACTION_UP, 0, 0);
            m[0].setData(rows);
            m[0].done();
        }
        assertEquals(6, lv.getAdapter().getCount());
        // A pull refreshes from page 1; setData followed by error replaces the rows with the
        // single row and shows the error toast.
        pull(l);
        m[0].setData(rows.subList(0, 1));
        m[0].error("加载失败");
        assertEquals("加载失败1", ShadowToast.getTextOfLatestToast() + lv.getAdapter().getCount());
        pull(l);
        // Item clicks log the book name, plus the sender's tag when a child view such as the play
        // button was tapped.
        list.itemClick(i -> got.add(i.getData(LessonModel.class).getBookname() + (i.getSender() == null ? "" : i.getSender().tag())));
        View row = lv.getAdapter().getView(0, null, lv);
        row.performClick();
        row.findViewById(R.id.ivPlay).performClick();
        is("[m2, r1, r1, 第一节, 第一节action_play]");
    }
}
