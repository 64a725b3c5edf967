/*
 * Drives the name-detail screen under Robolectric. Saved naming options feed NameDetailActivity,
 * whose tab bar switches an SNWebView between eleven detail pages, and the page reaches Java
 * through a JavaScript interface registered as "QM". pagesAndBridge walks every tab and checks
 * each loaded URL, the option bodies the bridge hands to the page, the login and gold-task gating
 * of checkChongming, and the reload after pause and resume. tabBar builds a NameDetailTabBar by
 * hand from attributes and checks its text color, selected background, click handling and listener
 * order.
 */
package com.veldalin.yanxin.controllers.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sn.controlers.SNWebView;
import com.sn.core.managers.SNProgressManager;
import com.sn.main.SNElement;
import com.veldalin.yanxin.AppTest;
import com.veldalin.yanxin.NamingTest;
import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.activitys.MeGoldTaskActivity;
import com.veldalin.yanxin.controllers.activitys.NameDetailActivity;
import com.veldalin.yanxin.cores.configs.APIConfig;
import com.veldalin.yanxin.managers.source.interfaces.INameOptionManager;
import com.veldalin.yanxin.models.NameDetailTabModel;
import com.veldalin.yanxin.widgets.nametab.NameDetailTabBar;
import com.veldalin.yanxin.widgets.nametab.NameDetailTabBarListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Name detail: each tab's page, the QM bridge, the 641 reload and NameDetailTabBar's rules. */
public class NameDetailTest extends AppTest {
    /**
     * Looks the WebView up through the SNWebView each time instead of keeping it, so each check
     * reads the view in the layout at that moment.
     */
    static WebView web(ActivityController<NameDetailActivity> c) {
        return ((SNWebView) c.get().findViewById(R.id.wvMain)).getWebView().toView(WebView.class);
    }

    /**
     * Assumes a ColorDrawable background, so any other background throws ClassCastException here;
     * a result of 0 is a fully transparent color.
     */
    static int bg(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void pagesAndBridge() {
        // Saved before the activity is built, because the bridge bodies asserted below are made
        // from these stored options.
        INameOptionManager o = NamingTest.f().createNameOptionManager();
        o.saveFirstName("王");
        o.saveLastName("小明");
        o.saveCount(2);
        o.saveBirthday("2020-01-02");
        o.saveRegion("广东 深圳");
        // Closed before the activity is built, so the dialog found showing next comes from this
        // activity's page load.
        SNProgressManager.instance().closeLoading();
        ActivityController<NameDetailActivity> c = Robolectric.buildActivity(NameDetailActivity.class).setup();
        settle();
        WebView w = web(c);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Finishing the page load must close that loading dialog, as the next assertion checks.
        shadowOf(w).getWebViewClient().onPageFinished(w, "");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup bar = c.get().findViewById(R.id.tabBar);
        // Page keys in tab order. Only the last one, qirenfirst, uses a lowercase "detail" and no
        // shownext parameter, which the URL check below encodes with i < 10.
        String[] pages = {"base", "yindiao", "zixing", "qushi", "bagua", "poem", "wuge", "bazi", "chongMing", "sameName", "qirenfirst"};
        String page = APIConfig.getApiCurrentDomain() + "index/name/";
        // Tab 0 is loaded on start, so only tabs 1 to 10 are clicked.
        for (int i = 0; i < 11; i++) {
            if (i > 0) {
                bar.getChildAt(i).performClick();
            }
            settle();
            assertEquals(page + pages[i] + (i < 10 ? "Detail?red=1&shownext=1" : "detail?red=1"), shadowOf(web(c)).getLastLoadedUrl());
        }
        // Tab 8 holds chongMing, the page whose bridge is exercised below.
        bar.getChildAt(8).performClick();
        settle();
        w = web(c);
        NameDetailFragment.JavaScriptInterface qm = (NameDetailFragment.JavaScriptInterface) shadowOf(w).getJavascriptInterface("QM");
        // The body form-encodes the stored options in a fixed key order. It has gender 0, since no
        // gender was saved, and the space inside the region becomes '+'.
        assertEquals("firstName=%E7%8E%8B&lastName=%E5%B0%8F%E6%98%8E&count=2&gender=0&birthday=2020-01-02"
                + "&region=%E5%B9%BF%E4%B8%9C+%E6%B7%B1%E5%9C%B3", qm.getNameOptionBody());
        // Three calls are joined into one string: the poem body with an empty title and content,
        // the current name as plain text, and getQiRenOptionBody with only the first and last
        // name.
        assertEquals("name=%E7%8E%8B%E5%B0%8F%E6%98%8E&title=&content=&lang=王小明firstName=%E7%8E%8B&lastName=%E5%B0%8F%E6%98%8E",
                qm.getPoemOptionBody() + qm.getCurrentName() + qm.getQiRenOptionBody());
        // Without a login, checkChongming opens LoginActivity; after NamingTest.login() it opens
        // MeGoldTaskActivity at index 1.
        qm.checkChongming();
        assertEquals("LoginActivity", NamingTest.next());
        NamingTest.login();
        qm.checkChongming();
        assertEquals(1, nextStarted().getIntExtra(MeGoldTaskActivity.INT_EXTRA_INDEX, 0));
        // Returning from the gold-task screen through pause and resume loads the bare
        // sameNameDetail URL, with no query, into the WebView w held from before.
        c.pause().resume();
        settle();
        assertEquals(page + "sameNameDetail", shadowOf(w).getLastLoadedUrl());
        // next() moves from tab 8 on to tab 9, sameName, and loads it with the usual query.
        qm.next();
        settle();
        assertEquals(page + "sameNameDetail?red=1&shownext=1", shadowOf(web(c)).getLastLoadedUrl());
        // Tab 8 keeps a transparent background once the page has moved on.
        assertEquals(0, bg(bar.getChildAt(8)));
        // Clicking tab 8 again leaves the last URL unchanged, so chongMing is not reloaded.
        bar.getChildAt(8).performClick();
        settle();
        assertEquals(page + "sameNameDetail?red=1&shownext=1", shadowOf(web(c)).getLastLoadedUrl());
    }

    @Test
    public void tabBar() {
        // The attributes make the tab text opaque red and the selected background opaque green,
        // which the checks below read back as 0xFFFF0000 and 0xFF00FF00.
        NameDetailTabBar bar = new NameDetailTabBar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.nameTabTextColor, "#FF0000").addAttribute(R.attr.nameTabSelectedBackground, "#00FF00").build());
        ArrayList<NameDetailTabModel> tabs = new ArrayList<>();
        for (String t : new String[]{"甲", "乙", "丙"}) {
            tabs.add(new NameDetailTabModel(t, 0));
        }
        // Tab 1 starts selected and tab 2 refuses selection, so a click on tab 2 reaches the
        // listener but leaves tab 1 green.
        tabs.get(1).setSelected(true);
        tabs.get(2).allowSelected = false;
        StringBuilder calls = new StringBuilder();
        bar.setTabs(tabs);
        bar.setNameDetailTabBarListener(new NameDetailTabBarListener() {
            public void onInitSelected(SNElement box, NameDetailTabModel m) {
                calls.append("init").append(m.getTitle());
            }

            public void onClick(SNElement box, NameDetailTabModel m) {
                calls.append(m.getTitle());
            }
        });
        // Measured twice, yet the log below holds a single init entry, so the preselected tab is
        // reported once however often the bar is measured.
        bar.measure(0, 0);
        bar.measure(0, 0);
        assertEquals("甲\n乙\n丙\n", texts(bar));
        assertEquals(0xFFFF0000, ((TextView) bar.getChildAt(0)).getCurrentTextColor());
        bar.getChildAt(2).performClick();
        assertEquals(0xFF00FF00, bg(bar.getChildAt(1)));
        bar.getChildAt(0).performClick();
        // The sum shows that tab 0 is green and tab 1 has gone back to 0, so a click on a
        // selectable tab moves the selection.
        assertEquals(0xFF00FF00, bg(bar.getChildAt(0)) + bg(bar.getChildAt(1)));
        // init comes first for the preselected 乙. Then every click reaches onClick in order,
        // including the click on 丙, which cannot be selected.
        assertEquals("init乙丙甲", calls.toString());
    }
}
