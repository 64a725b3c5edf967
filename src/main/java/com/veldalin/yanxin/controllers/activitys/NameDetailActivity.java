/*
 * Shows a tab bar of detail pages for the name held by the name-option manager, swapping a
 * NameDetailFragment into R.id.flPage for each selected tab. onCreate builds one tab model per
 * TYPES and TITLES pair, gives them to the tab bar, and registers a listener that calls showPage
 * on the initial selection and on clicks of tabs that allow selection. showPage records the shown
 * tab's index in current, which the "name_detail_next" app event reads to click the following tab
 * view.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.fragments.NameDetailFragment;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.models.NameDetailTabModel;
import com.veldalin.yanxin.models.NameOptionModel;
import com.veldalin.yanxin.widgets.nametab.NameDetailTabBar;
import com.veldalin.yanxin.widgets.nametab.NameDetailTabBarListener;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNAppEventListener;
import com.sn.main.SNElement;

import java.util.ArrayList;

/** Detail pages of the chosen name, one tab each; "name_detail_next" moves to the next tab. */
public class NameDetailActivity extends BaseActivity {
    /**
     * Paired by index with TITLES, so both arrays must keep the same length and order; each value
     * is passed to NameDetailFragment.getInstance as the page type.
     */
    static final int[] TYPES = {0, 634, 635, 636, 637, 638, 639, 640, 641, 642, 643};
    static final String[] TITLES = {"基本", "五音", "数理星象", "趋势", "八卦", "诗词", "五格", "八字", "重名", "同名", "奇人"};
    @SNInjectElement(id = R.id.tabBar)
    SNElement tabBar;
    /**
     * Filled once in onCreate. showPage finds tabs here with indexOf, so the tab bar must hand
     * back these same model objects.
     */
    ArrayList<NameDetailTabModel> tabs = new ArrayList<>();
    /**
     * Index of the page last shown; the next-tab event clicks the tab bar child at current + 1.
     */
    int current;

    @Override
    public int onLayout() {
        return R.layout.activity_name_detail;
    }

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavBack();
        // The title is the first name followed directly by the last name, with nothing between
        // them.
        NameOptionModel option = ManagerFactory.instance($).createNameOptionManager().getNameOption();
        navTitleBar.showNavTitle(option.getFirstName() + option.getLastName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < TYPES.length; i++) {
            tabs.add(new NameDetailTabModel(TITLES[i], TYPES[i]));
        }
        NameDetailTabBar bar = tabBar.toView(NameDetailTabBar.class);
        bar.setTabs(tabs);
        bar.setNameDetailTabBarListener(new NameDetailTabBarListener() {
            @Override
            public void onInitSelected(SNElement box, NameDetailTabModel tab) {
                showPage(tab);
            }

            @Override
            public void onClick(SNElement box, NameDetailTabModel tab) {
                if (tab.isAllowSelected()) {
                    showPage(tab);
                }
            }
        });
        // The page script fires this off the main thread.
        $.setAppEventListener("name_detail_next", new SNAppEventListener() {
            @Override
            public void onEvent(Intent data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On the last tab, index 10 of 11, nothing happens. Otherwise the click
                        // goes through the tab bar view, so its listener and isAllowSelected check
                        // decide whether the page actually changes.
                        if (current + 1 < tabs.size()) {
                            tabBar.toView(ViewGroup.class).getChildAt(current + 1).performClick();
                        }
                    }
                });
            }
        });
    }

    void showPage(NameDetailTabModel tab) {
        current = tabs.indexOf(tab);
        // The flag is true for every tab but the last; with 11 tabs it is false only when current
        // is 10.
        getSupportFragmentManager().beginTransaction().replace(R.id.flPage,
                NameDetailFragment.getInstance(tab.getType(), current < tabs.size() - 1)).commit();
    }
}
