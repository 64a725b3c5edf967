/*
 * Shows how many invites the user has made and offers a button to share an invite. The share and
 * user managers come from onInitManager. The button calls shareTaskInvite with a null argument.
 * onResume refreshes the count from the task status so it is current each time the screen is
 * shown.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.os.Bundle;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.IShareManager;
import com.veldalin.yanxin.managers.source.interfaces.IUserManager;
import com.veldalin.yanxin.models.TaskModel;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;

public class InviteActivity extends BaseActivity {
    IShareManager shareManager;
    IUserManager userManager;
    @SNInjectElement(id = R.id.tvInviteNum)
    SNElement tvInviteNum;
    @SNInjectElement(id = R.id.btInvite)
    SNElement btInvite;
    @SNInjectElement(id = R.id.imgInvite)
    SNElement imgInvite;

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle($.stringResId(R.string.title_invite));
        navTitleBar.showNavBack();
    }

    @Override
    public void onInitManager() {
        super.onInitManager();
        userManager = ManagerFactory.instance($).createUserManager();
        shareManager = ManagerFactory.instance($).createShareManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btInvite.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                // Each tap starts a new share; the count shown only changes on the next resume.
                shareManager.shareTaskInvite(null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries task status each time the screen shows. Only a successful result updates the
        // invite count text.
        userManager.getTasksStatus(new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult asyncManagerResult) {
                if (asyncManagerResult.isSuccess()) {
                    TaskModel task = asyncManagerResult.getResult(TaskModel.class);
                    // The count comes from the TaskModel in the result and is converted to text; a
                    // failed query leaves the previous text in place.
                    tvInviteNum.text(String.valueOf(task.getYaoqingCount()));
                }
            }
        });
    }

    @Override
    public int onLayout() {
        return R.layout.activity_invite;
    }
}
