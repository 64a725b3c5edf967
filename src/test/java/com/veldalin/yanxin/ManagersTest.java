package com.veldalin.yanxin;

import static org.junit.Assert.*;

import android.app.Activity;

import com.google.gson.Gson;
import com.sn.main.SNManager;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.impls.DataManager;
import com.veldalin.yanxin.models.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.function.Consumer;

import stubserver.ApiServer;

/** The network managers against the stand-in server: answers, refusals and failed requests. */
public class ManagersTest extends AppTest {
    ManagerFactory f;
    AsyncManagerResult r;

    @Before
    public void init() {
        f = ManagerFactory.instance(new SNManager(Robolectric.buildActivity(Activity.class).setup().get()));
        DataManager.lanuch = null;
        DataManager.config = null;
    }

    @After
    public void restore() throws Exception {
        ApiServer.start();
    }

    AsyncManagerResult call(Consumer<AsyncManagerListener> c) {
        r = null;
        c.accept(x -> r = x);
        for (int i = 0; i < 20 && r == null; i++) settle();
        return r;
    }

    <T> T ok(Consumer<AsyncManagerListener> c, Class<T> t) {
        assertTrue(call(c).isSuccess());
        return r.getResult(t);
    }

    @SuppressWarnings("unchecked")
    <T> List<T> list(Consumer<AsyncManagerListener> c) {
        return ok(c, List.class);
    }

    void refused(Consumer<AsyncManagerListener> c, String message) {
        call(c);
        assertFalse(r.isSuccess() || r.isError());
        assertEquals(message, r.getMessage());
    }

    void failed(Consumer<AsyncManagerListener> c) {
        ApiServer.down = true;
        assertTrue(call(c).isError());
    }

    static void user(String json) {
        UserModel.save(new Gson().fromJson(json, UserModel.class));
    }

    @Test
    public void data() throws Exception {
        ApiServer.data.remove("config");
        refused(l -> f.createDataManager().getConfig(l), "暂无配置");
        failed(l -> f.createDataManager().getConfig(l));
        assertNull(DataManager.lanuch);
        assertNull(DataManager.config);
        ApiServer.start();
        ConfigModel c = ok(l -> f.createDataManager().getConfig(l), ConfigModel.class);
        assertSame(c, DataManager.config);
        assertEquals("http://appmaster.naming-app.example/index.php/active", DataManager.lanuch.getUrl());
        assertFalse(c.isAndroidReview() || f.createAppVersionManager().hasNewVersion(c));
        assertTrue(f.createAppVersionManager().hasNewVersion(new Gson().fromJson("{versionCode:2}", ConfigModel.class)));
        DataAppModel d = ok(l -> f.createDataManager().getDataBase(l), DataAppModel.class);
        assertTrue(d.getDataShop().getOrder().contains("/shop/order?token={0}"));
        assertEquals("诗经起名", d.getGoldExchanges().get(3).getTitle());
        ApiServer.data.remove("base");
        refused(l -> f.createDataManager().getDataBase(l), "暂无数据");
    }

    @Test
    public void wx1() {
        List<WXProductCateModel> cates = list(l -> f.createWX1Manager().getCates(l));
        assertEquals(8 + "宝宝金", cates.size() + cates.get(0).getName());
        List<WXProductModel> ps = list(l -> f.createWX1Manager().getAllProducts("1", l));
        assertEquals(2 + "大师一对一起名（尊享）", ps.size() + ps.get(1).getName());
        WXProductModel p = ok(l -> f.createWX1Manager().getProduct("37", l), WXProductModel.class);
        assertEquals("998.00标准版尊享版", p.getPrice() + p.getGuige().get(0).getName() + p.getGuige().get(1).getName());
        List<WXBannerModel> b = list(l -> f.createWX1Manager().getBanners(l));
        assertEquals("http://masters.shop.example/list", b.get(0).getUrl());
        refused(l -> f.createWX1Manager().getProduct("99", l), "产品不存在");
    }

    @Test
    public void wx3() {
        List<LessonModel> ls = list(l -> f.createWX3Manager().recommendLessons(l));
        assertEquals("八字与起名", ls.get(1).getBookname());
        LessonModel m = ok(l -> f.createWX3Manager().getLesson("1", l), LessonModel.class);
        assertEquals("false李文博第二课 字义与音律", m.isBuy() + m.getProvider().getName() + m.getSons().get(1).getBookname());
        user("{id:'1'}");
        assertTrue(ok(l -> f.createWX3Manager().getLesson("1", l), LessonModel.class).isBuy());
        refused(l -> f.createWX3Manager().getLesson("9", l), "课程不存在");
    }

    @Test
    public void sns() {
        List<SNSTopicModel> t = list(l -> f.createCommunityManager().getCommendTopics("9", l));
        assertEquals("双胞胎怎么起名", t.get(1).getTitle());
        user("{veldalinTuanToken:'tok-user'}");
        refused(l -> f.createCommunityManager().isCompeleteReply(l), "今日评论任务未完成");
        user("{veldalinTuanToken:'tok-dashi'}");
        assertTrue(call(l -> f.createCommunityManager().isCompeleteReply(l)).isSuccess());
        f.createTongjiManager().event("1107");
        for (int i = 0; i < 20 && !ApiServer.events.contains("1107"); i++) settle();
        assertTrue(ApiServer.events.contains("1107"));
    }

    @Test
    public void waimai() {
        List<StoreModel> s = list(l -> f.createWaimaiManager().getStoreList(31.2, 121.44, l));
        assertEquals("起名馆徐家汇店起名馆南京路店起名馆浦东店", s.get(0).getName() + s.get(1).getName() + s.get(2).getName());
        assertTrue(s.get(0).getDistance() < s.get(1).getDistance() && s.get(1).getDistance() < s.get(2).getDistance());
    }

    @Test
    public void user() throws Exception {
        refused(l -> f.createUserManager().getTasksStatus(l), "请先登录");
        refused(l -> f.createJmMessageManager().getJmMessage(0, true, l), "请先登录");
        refused(l -> f.createUserManager().login("13800000001", "x", l), "用户名或密码错误");
        failed(l -> f.createUserManager().login("13800000001", "dashi123", l));
        assertFalse(UserModel.isLogin());
        ApiServer.start();
        call(l -> f.createUserManager().login("13800000001", "dashi123", l));
        UserModel u = UserModel.getCurrentUser();
        assertEquals("王大师tok-dashitruetrue", u.getNicheng() + u.getVeldalinTuanToken() + u.isSupportDashi() + u.hasChongmingPermission());
        TaskModel t = ok(l -> f.createUserManager().getTasksStatus(l), TaskModel.class);
        assertTrue(t.isQiandaoStatus() && t.getYaoqingCount() == 3);
        List<MessageModel> m = list(l -> f.createJmMessageManager().getJmMessage(0, true, l));
        assertEquals(3, m.size());
        assertEquals(2, f.createJmMessageManager().getNotReadCount());
        failed(l -> f.createJmMessageManager().getJmMessage(0, true, l));
        assertSame(m, list(l -> f.createJmMessageManager().getJmMessage(0, false, l)));
        assertEquals(2, f.createJmMessageManager().getNotReadCount());
        boolean[] off = {false};
        UserModel.logoff(d -> off[0] = true);
        assertFalse(UserModel.isLogin() || !off[0]);
        assertEquals(0, f.createJmMessageManager().getNotReadCount());
    }
}
