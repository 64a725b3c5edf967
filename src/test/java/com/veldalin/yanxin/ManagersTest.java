/*
 * Calls the app's managers directly, outside any screen, and waits for their asynchronous answers.
 * call runs one request and settles until the listener has stored a result. The first test covers
 * the three outcomes, success, refusal and network error; the second covers the user kept by login
 * and cleared by logoff.
 */
package com.veldalin.yanxin;

import static org.junit.Assert.*;

import android.app.Activity;

import com.sn.main.SNManager;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.models.UserModel;
import com.veldalin.yanxin.models.WXProductCateModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.function.Consumer;

import stubserver.ApiServer;

/** The app's own managers: how BaseManager maps an answer, and the user kept by login and cleared by logoff. */
public class ManagersTest extends AppTest {
    ManagerFactory f;
    AsyncManagerResult r;

    @Before
    public void init() {
        // The managers get an SNManager built on a bare Activity that has gone through setup.
        f = ManagerFactory.instance(new SNManager(Robolectric.buildActivity(Activity.class).setup().get()));
    }

    /**
     * Returns null if no answer arrives within 20 settles, about 10 s of real time.
     */
    AsyncManagerResult call(Consumer<AsyncManagerListener> c) {
        r = null;
        // The lambda is the AsyncManagerListener, so r is set whenever the manager reports back.
        c.accept(x -> r = x);
        for (int i = 0; i < 20 && r == null; i++) {
            settle();
        }
        return r;
    }

    @Test
    public void answerRefusalAndFailure() {
        List<WXProductCateModel> cates = call(l -> f.createWX1Manager().getCates(l)).getResult(List.class);
        assertTrue(r.isSuccess());
        assertEquals("宝宝金", cates.get(0).getName());
        call(l -> f.createWX1Manager().getProduct("99", l));
        // A refusal is neither success nor error, and it carries the server's message.
        assertFalse(r.isSuccess() || r.isError());
        assertEquals("产品不存在", r.getMessage());
        ApiServer.down = true;
        assertTrue(call(l -> f.createWX1Manager().getCates(l)).isError());
    }

    @Test
    public void userKeptAndLoggedOff() {
        call(l -> f.createUserManager().login("13800000001", "dashi123", l));
        UserModel u = UserModel.getCurrentUser();
        // Nickname, token and both permission flags are concatenated so one assertion checks all
        // four fields of the stored user.
        assertEquals("王大师tok-dashitruetrue", u.getNicheng() + u.getVeldalinTuanToken() + u.isSupportDashi() + u.hasChongmingPermission());
        boolean[] off = {false};
        // The callback is checked right away without settle, so logoff must invoke it before
        // returning.
        UserModel.logoff(d -> off[0] = true);
        assertTrue(off[0]);
        assertFalse(UserModel.isLogin());
    }
}
