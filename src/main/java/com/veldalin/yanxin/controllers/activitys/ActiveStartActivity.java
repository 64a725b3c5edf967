/*
 * Shows the launch picture held in DataManager.lanuch. A tap opens that entry's address in the
 * app, then closes this screen, so going back does not return here.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.os.Bundle;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.source.impls.DataManager;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;

/**
 * The launch page from the config: its picture, a tap opens its address.
 */
public class ActiveStartActivity extends BaseActivity {
    @SNInjectElement(id = R.id.ivLaunch)
    SNElement ivLaunch;

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("活动");
        navTitleBar.showNavBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads a static field set elsewhere, so lanuch must be filled before this screen opens.
        ivLaunch.image(DataManager.lanuch.getImg());
        ivLaunch.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                ManagerFactory.instance($).createAppManager().openUrlInApp(DataManager.lanuch.getUrl());
                // Finishing after the open takes this screen off the back stack.
                finish();
            }
        });
    }

    @Override
    public int onLayout() {
        return R.layout.activity_active_start;
    }
}
