/*
 * Builds the home tab's grid of naming modes and tools, starting the matching activity when each
 * tile is tapped. Everything is wired in onLoadElement, but every tap reads intentManager, which
 * onInitManager creates. Tiles start their screen in one of two ways: the eight mode tiles and
 * three of the tool tiles build an intent from the intent manager with an integer code. The other
 * four tool tiles start an activity class directly.
 */
package com.veldalin.yanxin.controllers.fragments;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.activitys.ToolsCaiYunActivity;
import com.veldalin.yanxin.controllers.activitys.ToolsChongMingActivity;
import com.veldalin.yanxin.controllers.activitys.ToolsJiMingActivity;
import com.veldalin.yanxin.controllers.activitys.ToolsLunMingActivity;
import com.veldalin.yanxin.controllers.activitys.ToolsQingGongActivity;
import com.veldalin.yanxin.cores.mgview.MGImages;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.app.interfaces.IAppManager;
import com.veldalin.yanxin.managers.app.interfaces.IIntentManager;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;

public class TabHomeNormalFragment extends BaseFragment {

    //region 定义元素

    @SNInjectElement(id = R.id.slideBannser)
    SNElement slideBannser;

    @SNInjectElement(id = R.id.toolChongming)
    SNElement toolChongming;

    @SNInjectElement(id = R.id.toolDafen)
    SNElement toolDafen;

    @SNInjectElement(id = R.id.toolBazi)
    SNElement toolBazi;

    @SNInjectElement(id = R.id.toolWuge)
    SNElement toolWuge;

    @SNInjectElement(id = R.id.toolNannv)
    SNElement toolNannv;

    @SNInjectElement(id = R.id.toolChenggu)
    SNElement toolChenggu;

    @SNInjectElement(id = R.id.toolCaiyun)
    SNElement toolCaiyun;

    @SNInjectElement(id = R.id.toolJiming)
    SNElement toolJiming;

    /**
     * Each of the eight mode tiles passes a different code to instanceHomeModeActivityIntent. The
     * codes are not in field order: Zhouyi to Zonghe use 0 to 3, and Twins, Sizi, Yingwen and
     * Xiaoming use 9, 8, 10 and 11.
     */
    @SNInjectElement(id = R.id.modeZhouyi)
    SNElement modeZhouyi;

    @SNInjectElement(id = R.id.modeBazi)
    SNElement modeBazi;

    @SNInjectElement(id = R.id.modeWuge)
    SNElement modeWuge;

    @SNInjectElement(id = R.id.modeZonghe)
    SNElement modeZonghe;

    @SNInjectElement(id = R.id.modeTwins)
    SNElement modeTwins;

    @SNInjectElement(id = R.id.modeSizi)
    SNElement modeSizi;

    @SNInjectElement(id = R.id.modeXiaoming)
    SNElement modeXiaoming;

    @SNInjectElement(id = R.id.modeYingwen)
    SNElement modeYingwen;

    //endregion

    IAppManager appManager;
    /**
     * Used by every intent-based click handler below, so onInitManager must run before any tile is
     * tapped.
     */
    IIntentManager intentManager;

    @Override
    public void onVisible() {
        super.onVisible();
        // Uses the same home title resource as the store-list home tab and shows the navigation
        // bar whenever this tab becomes visible.
        getBaseActivity().navTitleBar.showNavTitle($.stringResId(R.string.title_home));
        getBaseActivity().showNavBar();
    }

    @Override
    public void onLoadElement(SNElement rootView) {
        super.onLoadElement(rootView);
        //加载图片
        MGImages.create($, slideBannser).initHomeSliders();

        modeZhouyi.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                // Each mode handler builds its intent only when tapped, so it always reads the
                // intentManager that exists at that moment.
                getBaseActivity().startActivityAnimate(intentManager.instanceHomeModeActivityIntent(0));
            }
        });
        modeBazi.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                getBaseActivity().startActivityAnimate(intentManager.instanceHomeModeActivityIntent(1));
            }
        });
        modeWuge.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                getBaseActivity().startActivityAnimate(intentManager.instanceHomeModeActivityIntent(2));
            }
        });
        modeZonghe.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                getBaseActivity().startActivityAnimate(intentManager.instanceHomeModeActivityIntent(3));
            }
        });
        modeXiaoming.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                // Xiaoming is registered before Yingwen but passes 11, one above Yingwen's 10;
                // changing either number changes which screen opens.
                getBaseActivity().startActivityAnimate(intentManager.instanceHomeModeActivityIntent(11));
            }
        });

        modeYingwen.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                getBaseActivity().startActivityAnimate(intentManager.instanceHomeModeActivityIntent(10));
            }
        });

        modeTwins.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                getBaseActivity().startActivityAnimate(intentManager.instanceHomeModeActivityIntent(9));
            }
        });
        modeSizi.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                getBaseActivity().startActivityAnimate(intentManager.instanceHomeModeActivityIntent(8));
            }
        });

        toolChongming.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                // Opens its screen by class with no extra data, unlike the score-style tools
                // below.
                getBaseActivity().startActivityAnimate(ToolsChongMingActivity.class);
            }
        });

        toolDafen.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                // The three score tools share instanceToolsDaFenActivityIntent and differ only by
                // the first argument. All three pass an empty string as the second argument.
                getBaseActivity().startActivityAnimate(intentManager.instanceToolsDaFenActivityIntent(0, ""));
            }
        });
        toolBazi.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                // Bazi passes 2 and Wuge passes 1, so the code does not follow the order in which
                // the fields are declared.
                getBaseActivity().startActivityAnimate(intentManager.instanceToolsDaFenActivityIntent(2, ""));
            }
        });
        toolWuge.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                getBaseActivity().startActivityAnimate(intentManager.instanceToolsDaFenActivityIntent(1, ""));
            }
        });
        toolChenggu.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                // Chenggu, Caiyun, Jiming and Nannv each start a fixed activity class directly, so
                // they do not depend on intentManager.
                getBaseActivity().startActivityAnimate(ToolsLunMingActivity.class);
            }
        });
        toolCaiyun.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                getBaseActivity().startActivityAnimate(ToolsCaiYunActivity.class);
            }
        });
        toolJiming.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                getBaseActivity().startActivityAnimate(ToolsJiMingActivity.class);
            }
        });
        toolNannv.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement e) {
                getBaseActivity().startActivityAnimate(ToolsQingGongActivity.class);
            }
        });
    }

    @Override
    public void onInitManager() {
        super.onInitManager();
        // Both managers are created from the same factory instance bound to this fragment's
        // helper.
        appManager = ManagerFactory.instance($).createAppManager();
        intentManager = ManagerFactory.instance($).createIntentManager();
    }

    @Override
    public int onLayout() {
        // This layout must contain every id named in the injected fields above.
        return R.layout.fragment_tab_home_normal;
    }


}
