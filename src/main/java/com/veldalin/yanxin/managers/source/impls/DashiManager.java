/*
 * Fills page URL templates with the current user's encoded data and opens the coupon page.
 * openCoupon first fetches the base data through DataManager and takes the coupon template from
 * its shop section. It fills that template with parse and opens the result inside the app. A
 * failed fetch only shows the server message as a toast.
 */
package com.veldalin.yanxin.managers.source.impls;

import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.IDashiManager;
import com.veldalin.yanxin.models.DataAppModel;
import com.veldalin.yanxin.models.UserModel;
import com.sn.main.SNManager;

/** Fills a base-data page URL: {0} token, {1} nickname, {2} avatar, {3} title. */
public class DashiManager extends BaseManager implements IDashiManager {
    public DashiManager(SNManager $) {
        super($);
    }

    @Override
    public String parse(String url) {
        // Delegates to the two-argument form with an empty title.
        return parse(url, "");
    }

    @Override
    public String parse(String url, String title) {
        UserModel u = user();
        return $.util.strFormat(url, enc(u.getVeldalinTuanToken()), enc(u.getNicheng()), enc(u.getAvatar()), enc(title));
    }

    @Override
    public void openCoupon() {
        new DataManager($).getDataBase(new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult r) {
                if (r.isSuccess()) {
                    ManagerFactory.instance($).createAppManager().openUrlInApp(parse(r.getResult(DataAppModel.class).getDataShop().getCoupon()));
                } else {
                    $.toast(r.getMessage());
                }
            }
        });
    }
}
