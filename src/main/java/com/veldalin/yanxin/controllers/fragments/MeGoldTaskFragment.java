/*
 * Shows two daily gold tasks, sign-in and reply, each as a button that swaps for a "done" label
 * once the server reports it finished. The three managers set in onInitManager are used by initUI
 * and initTaskStatus, so those must be assigned before onLoadElement runs. onLoadElement draws the
 * status and binds the clicks once. onUserVisible only redraws the status, so returning from the
 * sign-in screen shows the new state. Both status checks are asynchronous, and each callback
 * changes only its own pair of views.
 */
package com.veldalin.yanxin.controllers.fragments;

import android.content.Intent;
import android.view.View;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.activitys.InviteActivity;
import com.veldalin.yanxin.controllers.activitys.SigninActivity;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.ICommunityManager;
import com.veldalin.yanxin.managers.source.interfaces.IShareManager;
import com.veldalin.yanxin.managers.source.interfaces.IUserManager;
import com.veldalin.yanxin.models.TaskModel;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;

public class MeGoldTaskFragment extends BaseFragment {
    @SNInjectElement(id = R.id.btCompleteSignin)
    SNElement btCompleteSignin;
    @SNInjectElement(id = R.id.tvSiginDone)
    SNElement tvSiginDone;
    @SNInjectElement(id = R.id.btCompleteReply)
    SNElement btCompleteReply;
    @SNInjectElement(id = R.id.tvDoneReply)
    SNElement tvDoneReply;
    @SNInjectElement(id = R.id.actionInvite)
    SNElement actionInvite;
    IShareManager shareManager;
    /**
     * Passed to $.startActivity by startActivityAnimate. It is static, so every instance of this
     * fragment shares the value.
     */
    static int animateType = 8;
    IUserManager userManager;
    ICommunityManager communityManager;

    @Override
    public void onInitManager() {
        super.onInitManager();
        shareManager = ManagerFactory.instance($).createShareManager();
        userManager = ManagerFactory.instance($).createUserManager();
        communityManager = ManagerFactory.instance($).createCommunityManager();
    }

    @Override
    public void onLoadElement(SNElement element) {
        super.onLoadElement(element);
        initUI();
        initClick();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        initUI();
    }


    /**
     * Only a successful result changes the views. On failure the sign-in pair keeps whatever it
     * showed before, so before the first success that is the layout's own visibility.
     */
    void initTaskStatus() {
        userManager.getTasksStatus(new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                if (result.isSuccess()) {
                    TaskModel taskModel = result.getResult(TaskModel.class);
                    // Exactly one of the pair is visible after a success: the done label when
                    // isQiandaoStatus is true, otherwise the button.
                    if (taskModel.isQiandaoStatus()) {
                        tvSiginDone.visible(View.VISIBLE);
                        btCompleteSignin.visible(View.GONE);
                    } else {
                        tvSiginDone.visible(View.GONE);
                        btCompleteSignin.visible(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initClick() {
        actionInvite.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                getBaseActivity().startActivityAnimate(InviteActivity.class);
            }
        });
        btCompleteSignin.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                getBaseActivity().startActivityAnimate(SigninActivity.class);
            }
        });
        btCompleteReply.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                // The reply task has no screen of its own. The button sets result code 10 on the
                // host activity and closes it, leaving the caller to react to that code. The toast
                // asks the user to pick a post and start commenting.
                getBaseActivity().setResult(10);
                getBaseActivity().finish();
                getBaseActivity().toast("选择一条动态，开始评论吧！");
            }
        });
    }

    private void initUI() {
        // Resetting to "not done" first means a failed or late check never leaves an old "done"
        // label showing. Only a successful isCompeleteReply result flips the pair back.
        tvDoneReply.visible(View.GONE);
        btCompleteReply.visible(View.VISIBLE);
        communityManager.isCompeleteReply(new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                if (result.isSuccess()) {
                    tvDoneReply.visible(View.VISIBLE);
                    btCompleteReply.visible(View.GONE);
                }
            }
        });
        // The sign-in check runs alongside the reply check. Their callbacks may arrive in either
        // order, which is harmless because they touch different views.
        initTaskStatus();

    }


    /**
     * Starts the given intent with the shared animateType.
     */
    public void startActivityAnimate(Intent i) {
        $.startActivity(i, animateType);
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_me_goldtask;
    }
}
