/*
 * Robolectric tests walk the naming flow. The mode form collects surname, word count, sex, birth
 * date and birthplace; the name list is built from the stub ApiServer; the detail screen shows one
 * name. Values chosen through dialogs must reach a second form screen and the list request, and
 * the form's required-field order and login gate are checked. Helpers work outside any activity
 * through a ManagerFactory built on the test application.
 */
package com.veldalin.yanxin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sn.main.SNManager;
import com.veldalin.yanxin.controllers.activitys.HomeActivity;
import com.veldalin.yanxin.controllers.activitys.HomeModeActivity;
import com.veldalin.yanxin.controllers.activitys.NameDetailActivity;
import com.veldalin.yanxin.controllers.activitys.NameListActivity;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.models.UserModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Naming from 首页: the mode form, the name list and the way into the name detail, with their rules. */
public class NamingTest extends AppTest {
    /**
     * Fresh factory on the test application, used to build form and list intents and to store the
     * surname without an activity.
     */
    public static ManagerFactory f() {
        return ManagerFactory.instance(new SNManager(RuntimeEnvironment.getApplication()));
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Short class name of the next started activity with the package removed, keeping the Activity
     * suffix.
     */
    public static String next() {
        return nextStarted().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /**
     * Settles only, with no delay wait, and returns nothing, so callers read nextStarted()
     * themselves.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    static void pick(int i) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
    }

    /**
     * Saves a user with id 1 and chongmingPermission true; the form goes past the login gate only
     * once a user is saved.
     */
    public static void login() {
        UserModel.save(new Gson().fromJson("{\"id\":\"1\",\"chongmingPermission\":true}", UserModel.class));
    }

    @After
    public void restore() throws Exception {
        // ApiServer.start() runs after every test; listPerModeAndFailure leaves ApiServer.down
        // set.
        ApiServer.start();
    }

    @Test
    public void fromHome() {
        HomeActivity home = start(HomeActivity.class);
        // Drains the intents the home screen started on launch, so the next read returns the form
        // intent.
        while (nextStarted() != null) {
        }
        click(home, R.id.modeZhouyi);
        Intent form = nextStarted();
        HomeModeActivity a = start(HomeModeActivity.class, form);
        ((TextView) a.findViewById(R.id.etFristName)).setText("王");
        click(a, R.id.viewWordCount);
        // Word count item 1 gives 双字 and sex item 0 gives 男 in the expected text below.
        pick(1);
        click(a, R.id.viewSex);
        pick(0);
        click(a, R.id.viewDate);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so (2020, 0, 2) shows as 2020-01-02; button -1 is
        // BUTTON_POSITIVE.
        d.updateDate(2020, 0, 2);
        d.getButton(-1).performClick();
        click(a, R.id.viewCity);
        // The birthplace takes two list dialogs in turn, item 2 and then item 1, giving 广东 深圳.
        pick(2);
        pick(1);
        String filled = "周易起名\n姓氏\n王\n字数\n双字\n性别\n男\n生日\n2020-01-02\n出生地\n广东 深圳\n";
        assertTrue(texts(a).contains(filled));
        // A second form opened from the same intent shows the same values, so the choices are
        // stored outside the first screen.
        assertTrue(texts(start(HomeModeActivity.class, form)).contains(filled));
        click(a, R.id.btNext);
        NameListActivity list = start(NameListActivity.class, nextStarted());
        assertTrue(texts(list).contains("bagua：生于2020-01-02，广东 深圳"));
        View row = ((ViewGroup) list.findViewById(R.id.lvNames)).getChildAt(1);
        row.performClick();
        // The detail screen must start with the first space-separated part of the tapped row's
        // text, followed by its section titles.
        assertTrue(texts(start(NameDetailActivity.class, nextStarted())).contains(texts(row).split(" ")[0] + "\n基本\n五音\n"));
    }

    @Test
    public void formRules() {
        HomeModeActivity a = start(HomeModeActivity.class, f().createIntentManager().instanceHomeModeActivityIntent(3));
        String[] toasts = {"姓氏", "字数", "性别", "生日", "出生地"};
        int[] ids = {R.id.etFristName, R.id.tvWordCount, R.id.tvSex, R.id.tvDate, R.id.tvCity};
        // Each press of next must name the first empty field in its toast, in the listed order;
        // filling that field with 王 moves the check on to the next one.
        for (int i = 0; i < 5; i++) {
            click(a, R.id.btNext);
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith(toasts[i]));
            ((TextView) a.findViewById(ids[i])).setText("王");
        }
        // With all fields filled but no user saved, next opens LoginActivity; after login() it
        // passes mode 3 on.
        click(a, R.id.btNext);
        assertEquals("LoginActivity", next());
        login();
        click(a, R.id.btNext);
        assertEquals(3, nextStarted().getIntExtra(HomeModeActivity.INT_EXTRA_MODE, 0));
    }

    @Test
    public void listPerModeAndFailure() {
        // The saved surname must appear after each mode title in the list.
        f().createNameOptionManager().saveFirstName("李");
        int[] modes = {0, 1, 2, 3, 8, 9, 10, 11};
        String[] titles = {"周易", "八字", "五格", "综合", "四字", "双胞胎", "英文", "小名"};
        String[] apis = {"bagua", "bazi", "wuge", "master", "sizi", "shuangbaotai", "yingwen", "xiao"};
        // Each mode number must show its title with 起名 and the surname, plus a line starting with
        // its API name and 生于.
        for (int i = 0; i < 8; i++) {
            String t = texts(start(NameListActivity.class, f().createIntentManager().instanceNameActivityIntent(modes[i])));
            assertTrue(t.contains(titles[i] + "起名\n李") && t.contains(apis[i] + "：生于"));
        }
        ApiServer.down = true;
        start(NameListActivity.class, f().createIntentManager().instanceNameActivityIntent(0));
        assertEquals("网络请求失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
    }
}
