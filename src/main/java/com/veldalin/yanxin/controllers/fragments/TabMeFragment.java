/*
 * Builds the profile tab, which shows the signed-in user's name and circular avatar or a login
 * prompt, and routes a set of menu entries to other screens. onInitManager creates the managers
 * the click handlers use; onLoadElement hides the nav bar, applies the top tint, binds all
 * handlers and fills the user info. Because login state can change on other screens,
 * updateUserInfo runs again whenever the tab is selected and right after logout, toggling the
 * logout entry, the name click and the order entry. Most handlers first call UserModel.checkLogin
 * and return early when it reports false.
 */
package com.veldalin.yanxin.controllers.fragments;

import android.graphics.Bitmap;
import android.view.View;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.activitys.AboutActivity;
import com.veldalin.yanxin.controllers.activitys.HomeActivity;
import com.veldalin.yanxin.controllers.activitys.LoginActivity;
import com.veldalin.yanxin.controllers.activitys.MessageActivity;
import com.veldalin.yanxin.controllers.activitys.MyLessonActivity;
import com.veldalin.yanxin.controllers.activitys.MyNameActivity;
import com.veldalin.yanxin.controllers.activitys.SNSWeibaMyTopicActivity;
import com.veldalin.yanxin.controllers.activitys.WXProductOrderListActivity;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.app.interfaces.IAppEventListenerManager;
import com.veldalin.yanxin.managers.app.interfaces.IAppManager;
import com.veldalin.yanxin.managers.app.interfaces.IIntentManager;
import com.veldalin.yanxin.managers.source.interfaces.IDashiManager;
import com.veldalin.yanxin.managers.source.interfaces.IJmMessageManager;
import com.veldalin.yanxin.managers.source.interfaces.INameManager;
import com.veldalin.yanxin.managers.source.interfaces.IUserManager;
import com.veldalin.yanxin.models.UserModel;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNOnClickListener;
import com.sn.interfaces.SNOnSetImageListenter;
import com.sn.main.SNElement;

public class TabMeFragment extends BaseFragment {

    //用户自己名字
    @SNInjectElement(id = R.id.tv_my_name)
    SNElement tv_my_name;
    //名字收藏按钮
    @SNInjectElement(id = R.id.actionMyName)
    SNElement actionMyName;
    //新闻按钮
    @SNInjectElement(id = R.id.actionNews)
    SNElement actionNews;
    //关于按钮
    @SNInjectElement(id = R.id.actionAbout)
    SNElement actionAbout;
    //退出按钮
    @SNInjectElement(id = R.id.actionLogout)
    SNElement actionLogout;
    //优惠券
    @SNInjectElement(id = R.id.actionCoupon)
    SNElement actionCoupon;

    //用户头像
    @SNInjectElement(id = R.id.img_my_head)
    SNElement img_my_head;
    //话题
    @SNInjectElement(id = R.id.actionTopic)
    SNElement actionTopic;
    //领取任务
    @SNInjectElement(id = R.id.actionTask)
    SNElement actionTask;
    //我的课程
    @SNInjectElement(id = R.id.actionMyLesson)
    SNElement actionMyLesson;

    //我的订单
    @SNInjectElement(id = R.id.actionMyOrder)
    SNElement actionMyOrder;

    /**
     * Gold entries; each opens the gold task intent with its own integer argument, as bound in
     * bindEvent.
     */
    @SNInjectElement(id = R.id.actionGoldChnage)
    SNElement actionGoldChnage;

    @SNInjectElement(id = R.id.actionGoldBuy)
    SNElement actionGoldBuy;
    @SNInjectElement(id = R.id.actionGoldTask)
    SNElement actionGoldTask;
    /**
     * Assigned in onInitManager; the click handlers read dashiManager and intentManager.
     */
    IDashiManager dashiManager;
    IIntentManager intentManager;
    IUserManager userManager;
    INameManager nameManager;
    IJmMessageManager messageManager;
    IAppEventListenerManager appEventListenerManager;
    IAppManager appManager;


    @Override
    public void onLoadElement(SNElement el) {
        super.onLoadElement(el);
        // Nav bar and tint are set here for the first display; onVisible repeats this on later
        // displays.
        getBaseActivity().hideNavBar();
        updateBarAndTin();
        // Handlers are bound once per view load; afterwards updateUserInfo replaces only the name
        // click, which depends on login state.
        bindEvent();
        updateUserInfo();
    }

    @Override
    public void onInitManager() {
        super.onInitManager();
        dashiManager = ManagerFactory.instance($).createDashiManager();
        intentManager = ManagerFactory.instance($).createIntentManager();
        userManager = ManagerFactory.instance($).createUserManager();
        nameManager = ManagerFactory.instance($).createNameManager();
        messageManager = ManagerFactory.instance($).createJmMessageManager();
        appEventListenerManager = ManagerFactory.instance($).createAppEventListenerManager();
        appManager = ManagerFactory.instance($).createAppManager();
    }

    /**
     * Switches the header between two states using UserModel.getCurrentUser(): signed out shows
     * the placeholder label and default avatar with the name opening login, signed in shows
     * nickname and avatar and sets the order entry.
     */
    void updateUserInfo() {
        UserModel user = UserModel.getCurrentUser();
        if (user == null) {
            actionLogout.visible(View.GONE);
            setUserName("登录/注册");
            img_my_head.image(R.drawable.avatar_def);
            tv_my_name.click(new SNOnClickListener() {
                @Override
                public void onClick(SNElement sn) {
                    UserModel.goLogin(getBaseActivity());
                }
            });
            // Returning here skips setVisible, which reads the current user and so needs one to
            // exist.
            return;
        }
        actionLogout.visible(View.VISIBLE);
        // Swapping in an empty listener stops a name tap from still opening login once the user
        // has signed in.
        tv_my_name.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {

            }
        });
        setUserName(user.getNicheng());
        setUserHead(user.getAvatar());
        setVisible();
    }

    //当前页面显示时
    @Override
    public void onVisible() {
        super.onVisible();
        // Reapplied on each display because the master and more tabs show the nav bar when they
        // become visible.
        updateBarAndTin();

    }

    //选择当前页时 包括手滑
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Refreshes the header on every selection so a login or logout done on another screen is
        // reflected.
        updateUserInfo();
    }

    void updateBarAndTin() {
        getBaseActivity().hideNavBar();
        getBaseActivity().getTintManager().setTintResource(R.drawable.me_top);
    }


    void bindEvent() {

        actionMyName.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                // A false checkLogin returns here before any screen opens; the other gated
                // handlers below follow the same pattern.
                if (UserModel.checkLogin(getBaseActivity()) == false) return;
                getBaseActivity().startActivityAnimate(MyNameActivity.class);
            }
        });

        actionTopic.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                if (UserModel.checkLogin(getBaseActivity()) == false) return;
                getBaseActivity().startActivityAnimate(SNSWeibaMyTopicActivity.class);
            }
        });


        actionNews.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                if (UserModel.checkLogin(getBaseActivity()) == false) return;
                getBaseActivity().startActivityAnimate(MessageActivity.class);
            }
        });
        actionTask.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                if (UserModel.checkLogin(getBaseActivity()) == false) return;
                // actionTask and actionGoldTask open the same intent with argument 0. All gold
                // screens use request code REQUEST_ACTION_TASK.
                getBaseActivity().startActivityResultAnimate(intentManager.instanceGoldTaskActivityIntent(0), HomeActivity.REQUEST_ACTION_TASK);
            }
        });


        actionAbout.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                // About opens without a login check, as does the logout entry below.
                getBaseActivity().startActivityAnimate(AboutActivity.class);
            }
        });


        actionLogout.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {

                confirmLogout($.stringResId(R.string.text_dialog_title), $.stringResId(R.string.text_dialog_concent), new SNOnClickListener() {
                    @Override
                    public void onClick(SNElement sn) {

                        // logoff runs before updateUserInfo so the header finds no current user
                        // and resets to the signed-out state before LoginActivity opens.
                        UserModel.logoff(null);
                        updateUserInfo();
                        getBaseActivity().startActivityAnimate(LoginActivity.class);
                    }
                });
            }
        });


        actionCoupon.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                if (UserModel.checkLogin(getBaseActivity()) == false) return;
                dashiManager.openCoupon();
            }
        });


        actionMyOrder.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                if (UserModel.checkLogin(getBaseActivity()) == false) return;
                WXProductOrderListActivity.open($);

            }
        });


        img_my_head.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                if (UserModel.checkLogin(getBaseActivity()) == false) return;
                // getCurrentUser() is read only after checkLogin has passed, so a current user is
                // expected here.
                UserModel.getCurrentUser().copyUserInfoToClipboard();



            }
        });


        actionGoldTask.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                if (UserModel.checkLogin(getBaseActivity()) == false) return;
                getBaseActivity().startActivityResultAnimate(intentManager.instanceGoldTaskActivityIntent(0), HomeActivity.REQUEST_ACTION_TASK);
            }
        });
        actionGoldChnage.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                if (UserModel.checkLogin(getBaseActivity()) == false) return;
                // Same gold intent as the task entries but with argument 1; actionGoldBuy below
                // passes 2.
                getBaseActivity().startActivityResultAnimate(intentManager.instanceGoldTaskActivityIntent(1), HomeActivity.REQUEST_ACTION_TASK);
            }
        });
        actionGoldBuy.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                if (UserModel.checkLogin(getBaseActivity()) == false) return;
                getBaseActivity().startActivityResultAnimate(intentManager.instanceGoldTaskActivityIntent(2), HomeActivity.REQUEST_ACTION_TASK);
            }
        });

        actionMyLesson.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                if (UserModel.checkLogin(getBaseActivity()) == false) return;
                MyLessonActivity.open(getBaseActivity());
            }
        });


    }

    /**
     * Shows a two-button confirm dialog; ok runs the caller's action, while the cancel listener
     * takes no action.
     */
    void confirmLogout(String title, String cont, SNOnClickListener ok) {
        getBaseActivity().confirm(title, cont, $.stringResId(R.string.text_dialog_querem),
                $.stringResId(R.string.text_dialog_quxiao), ok,
                new SNOnClickListener() {
                    @Override
                    public void onClick(SNElement sn) {

                    }
                });
    }

    void setUserHead(String imgurl) {
        // A null or empty URL skips loading and shows the default avatar; otherwise the URL is
        // loaded with the default avatar resource passed along.
        if ($.util.strIsNotNullOrEmpty(imgurl)) {
            img_my_head.image(imgurl, R.drawable.avatar_def, new SNOnSetImageListenter() {
                @Override
                public Bitmap onSetBitmap(Bitmap bmp) {
                    // Returns null for a missing bitmap; if circle cropping throws, the uncropped
                    // bitmap is returned so an avatar still shows.
                    if (bmp == null) return null;
                    Bitmap nbmp = bmp;
                    try {
                        nbmp = $.util.imgCircle(bmp);
                    } catch (Exception ex) {
                    }
                    return nbmp;
                }
            });
        } else {
            img_my_head.image(R.drawable.avatar_def);
        }
    }

    void setUserName(String username) {
        tv_my_name.text(username);
    }


    void setVisible() {
        // Reached only from the signed-in path of updateUserInfo, which has already checked for a
        // current user; the order entry shows only when isSupportDashi is true.
        UserModel model = UserModel.getCurrentUser();
        if (model.isSupportDashi()) {
            actionMyOrder.visible(View.VISIBLE);
        } else {
            actionMyOrder.visible(View.GONE);
        }
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_tab_me;
    }

}
