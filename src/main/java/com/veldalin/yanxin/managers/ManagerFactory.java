/*
 * Creates the app's managers, each handed the same SNManager ($) the factory was made with.
 * Nothing is cached: instance() returns a new factory on every call, and every create method
 * builds a new manager. State kept in one manager's instance fields is therefore not seen by
 * another. State in static fields or process-wide singletons, as in AppManager and
 * AppEventListenerManager, is shared across all of them.
 */
package com.veldalin.yanxin.managers;

import com.veldalin.yanxin.managers.app.impls.AppEventListenerManager;
import com.veldalin.yanxin.managers.app.impls.AppManager;
import com.veldalin.yanxin.managers.app.impls.IntentManager;
import com.veldalin.yanxin.managers.app.impls.JavaScriptManager;
import com.veldalin.yanxin.managers.app.interfaces.IAppEventListenerManager;
import com.veldalin.yanxin.managers.app.interfaces.IAppManager;
import com.veldalin.yanxin.managers.app.interfaces.IIntentManager;
import com.veldalin.yanxin.managers.app.interfaces.IJavaScriptManager;
import com.veldalin.yanxin.managers.decorates.impls.NameOptionElementManager;
import com.veldalin.yanxin.managers.decorates.impls.SelectSourceManager;
import com.veldalin.yanxin.managers.decorates.interfaces.INameOptionElementManager;
import com.veldalin.yanxin.managers.decorates.interfaces.ISelectSourceManager;
import com.veldalin.yanxin.managers.source.impls.AppVersionManager;
import com.veldalin.yanxin.managers.source.impls.CommunityManager;
import com.veldalin.yanxin.managers.source.impls.CustomerServiceManager;
import com.veldalin.yanxin.managers.source.impls.DashiManager;
import com.veldalin.yanxin.managers.source.impls.DataManager;
import com.veldalin.yanxin.managers.source.impls.JmMessageManager;
import com.veldalin.yanxin.managers.source.impls.NameManager;
import com.veldalin.yanxin.managers.source.impls.NameModeManager;
import com.veldalin.yanxin.managers.source.impls.NameOptionManager;
import com.veldalin.yanxin.managers.source.impls.SelectSourceDataManager;
import com.veldalin.yanxin.managers.source.impls.ShareManager;
import com.veldalin.yanxin.managers.source.impls.TongjiManager;
import com.veldalin.yanxin.managers.source.impls.UseCountManager;
import com.veldalin.yanxin.managers.source.impls.UserManager;
import com.veldalin.yanxin.managers.source.impls.WX1Manager;
import com.veldalin.yanxin.managers.source.impls.WX3Manager;
import com.veldalin.yanxin.managers.source.impls.WaimaiManager;
import com.veldalin.yanxin.managers.source.interfaces.IAppVersionManager;
import com.veldalin.yanxin.managers.source.interfaces.ICommunityManager;
import com.veldalin.yanxin.managers.source.interfaces.ICustomerServiceManager;
import com.veldalin.yanxin.managers.source.interfaces.IDashiManager;
import com.veldalin.yanxin.managers.source.interfaces.IDataManager;
import com.veldalin.yanxin.managers.source.interfaces.IJmMessageManager;
import com.veldalin.yanxin.managers.source.interfaces.INameManager;
import com.veldalin.yanxin.managers.source.interfaces.INameModeManager;
import com.veldalin.yanxin.managers.source.interfaces.INameOptionManager;
import com.veldalin.yanxin.managers.source.interfaces.ISelectSourceDataManager;
import com.veldalin.yanxin.managers.source.interfaces.IShareManager;
import com.veldalin.yanxin.managers.source.interfaces.ITongjiManager;
import com.veldalin.yanxin.managers.source.interfaces.IUseCountManager;
import com.veldalin.yanxin.managers.source.interfaces.IUserManager;
import com.veldalin.yanxin.managers.source.interfaces.IWX1Manager;
import com.veldalin.yanxin.managers.source.interfaces.IWX3Manager;
import com.veldalin.yanxin.managers.source.interfaces.IWaimaiManager;
import com.sn.main.SNManager;

/** Makes every manager bound to one SNManager ($). */
public class ManagerFactory {
    /**
     * The context every created manager is bound to; it is set once and never changed here.
     */
    SNManager $;

    ManagerFactory(SNManager $) {
        this.$ = $;
    }

    /**
     * Returns a new factory on each call; MGImages, for example, chains one create call straight
     * onto it.
     */
    public static ManagerFactory instance(SNManager $) {
        return new ManagerFactory($);
    }

    /**
     * The result does not keep $ and forwards to the process-wide SNAppEventListenerManager, so
     * listeners set through one instance fire through any other.
     */
    public IAppEventListenerManager createAppEventListenerManager() {
        return new AppEventListenerManager($);
    }

    /**
     * Its pending-permission listener is static, so the answer comes through
     * AppManager.onRequestPermissionsResult whichever instance asked.
     */
    public IAppManager createAppManager() {
        return new AppManager($);
    }

    /**
     * Compares a config's versionCode with the installed package's versionCode.
     */
    public IAppVersionManager createAppVersionManager() {
        return new AppVersionManager($);
    }

    public ICommunityManager createCommunityManager() {
        return new CommunityManager($);
    }

    public ICustomerServiceManager createCustomerServiceManager() {
        return new CustomerServiceManager($);
    }

    public IDashiManager createDashiManager() {
        return new DashiManager($);
    }

    /**
     * DataManager also has a static config, which AppUpdateDialog reads, shared by all instances.
     */
    public IDataManager createDataManager() {
        return new DataManager($);
    }

    /**
     * Builds intents for four screens but does not start them.
     */
    public IIntentManager createIntentManager() {
        return new IntentManager($);
    }

    /**
     * Keeps only $ and adds nothing beyond the empty interface.
     */
    public IJavaScriptManager createJavaScriptManager() {
        return new JavaScriptManager($);
    }

    public IJmMessageManager createJmMessageManager() {
        return new JmMessageManager($);
    }

    public INameManager createNameManager() {
        return new NameManager($);
    }

    public INameModeManager createNameModeManager() {
        return new NameModeManager($);
    }

    /**
     * Each instance builds its own NameOptionManager through a fresh factory in its constructor,
     * so this call creates two managers.
     */
    public INameOptionElementManager createNameOptionElementManager() {
        return new NameOptionElementManager($);
    }

    public INameOptionManager createNameOptionManager() {
        return new NameOptionManager($);
    }

    public ISelectSourceDataManager createSelectSourceDataManager() {
        return new SelectSourceDataManager($);
    }

    /**
     * The listener must be set with setOnSelected before the user picks, because the click handler
     * calls it directly.
     */
    public ISelectSourceManager createSelectSourceManager() {
        return new SelectSourceManager($);
    }

    public IShareManager createShareManager() {
        return new ShareManager($);
    }

    public ITongjiManager createTongjiManager() {
        return new TongjiManager($);
    }

    public IUseCountManager createUseCountManager() {
        return new UseCountManager($);
    }

    public IUserManager createUserManager() {
        return new UserManager($);
    }

    /**
     * MGImages reads this manager's banner result as a List of WXBannerModel.
     */
    public IWX1Manager createWX1Manager() {
        return new WX1Manager($);
    }

    public IWX3Manager createWX3Manager() {
        return new WX3Manager($);
    }

    public IWaimaiManager createWaimaiManager() {
        return new WaimaiManager($);
    }
}
