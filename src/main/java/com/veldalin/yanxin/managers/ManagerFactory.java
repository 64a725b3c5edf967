package com.veldalin.yanxin.managers;

import com.sn.main.SNManager;
import com.veldalin.yanxin.managers.app.impls.*;
import com.veldalin.yanxin.managers.app.interfaces.*;
import com.veldalin.yanxin.managers.decorates.impls.*;
import com.veldalin.yanxin.managers.decorates.interfaces.*;
import com.veldalin.yanxin.managers.source.impls.*;
import com.veldalin.yanxin.managers.source.interfaces.*;

/** Makes every manager bound to one SNManager ($). */
public class ManagerFactory {
    SNManager $;

    ManagerFactory(SNManager $) {
        this.$ = $;
    }

    public static ManagerFactory instance(SNManager $) {
        return new ManagerFactory($);
    }

    public IAppEventListenerManager createAppEventListenerManager() {
        return new AppEventListenerManager($);
    }

    public IAppManager createAppManager() {
        return new AppManager($);
    }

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

    public IDataManager createDataManager() {
        return new DataManager($);
    }

    public IIntentManager createIntentManager() {
        return new IntentManager($);
    }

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

    public INameOptionElementManager createNameOptionElementManager() {
        return new NameOptionElementManager($);
    }

    public INameOptionManager createNameOptionManager() {
        return new NameOptionManager($);
    }

    public ISelectSourceDataManager createSelectSourceDataManager() {
        return new SelectSourceDataManager($);
    }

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
