/*
 * Builds a tab set from its own children on first use. init walks the child tree for
 * SNSlidingTabItem views and the SNSlidingTabContainer, creates each missing page fragment from
 * its item's sn_fragment class, wires item taps and adds a non-swiping SNFragmentScrollable pager
 * to the container. currentItem selects a page and highlights its item. The optional listener can
 * veto taps and hears about init and page changes. If no call has built the pager by the time the
 * task posted on attach runs, that task selects the current index.
 */
package com.sn.controlers.slidingtab;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sn.controlers.SNFragmentScrollable;
import com.sn.controlers.SNLinearLayout;
import com.sn.controlers.slidingtab.listeners.SNSlidingTabListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of a tab set: a container that shows the pages and an item box with one item per page.
 * A page comes from its item's sn_fragment attribute or from contentItem.
 */
public class SNSlidingTab extends SNLinearLayout {
    public FragmentManager fragmentManager;
    /**
     * Items and fragments are matched by index: item i shows fragments.get(i).
     */
    List<SNSlidingTabItem> items = new ArrayList<SNSlidingTabItem>();
    List<Fragment> fragments = new ArrayList<Fragment>();
    SNFragmentScrollable pager;
    SNSlidingTabListener listener;
    /**
     * Index to select; currentItem stores it, and it is passed to the pager when the pager is
     * built.
     */
    int current;

    public SNSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void tabListener(SNSlidingTabListener listener) {
        this.listener = listener;
    }

    public <T extends Fragment> T contentItem(Class<T> c, int index) {
        // Pads with nulls so the index can be set directly: size 1 and index 3 gives [f0, null,
        // null, null] before slot 3 is filled. A fragment already at index is returned untouched,
        // even if it is of another class.
        while (fragments.size() <= index) {
            fragments.add(null);
        }
        if (fragments.get(index) == null) {
            fragments.set(index, Fragment.instantiate(getContext(), c.getName()));
        }
        return (T) fragments.get(index);
    }

    public void currentItem() {
        currentItem(current);
    }

    public void currentItem(int index) {
        // Builds the pager on first call, so currentItem also works before attach.
        init();
        current = index;
        pager.setCurrentItem(index, false);
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == index);
        }
        if (listener != null) {
            // index must lie inside the fragment list, or get throws.
            listener.onPage(index, $.create(pager), fragments.get(index));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted so it runs after the layout's children are in place; it does nothing if a
        // currentItem call already built the pager.
        post(new Runnable() {
            @Override
            public void run() {
                if (pager == null) {
                    currentItem();
                }
            }
        });
    }

    void init() {
        // The pager is set at the end, so everything below runs once; a second find would add the
        // items twice.
        if (pager != null) {
            return;
        }
        ViewGroup container = find(this);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            SNSlidingTabItem item = items.get(i);
            // A fragment set through contentItem takes the place of the sn_fragment attribute.
            if (item.fragmentClass != null && (fragments.size() <= i || fragments.get(i) == null)) {
                try {
                    contentItem((Class<Fragment>) Class.forName(item.fragmentClass), i);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, or one that returns true, the tap switches pages.
                    if (listener == null || listener.onClickItem(index)) {
                        currentItem(index);
                    }
                }
            });
        }
        if (fragmentManager == null) {
            // Without a preset fragmentManager, the context must be a FragmentActivity.
            fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        }
        pager = new SNFragmentScrollable(getContext(), fragmentManager, fragments, current);
        pager.setId(View.generateViewId());
        pager.setScrollable(false);
        // container is null, and this call fails, when the layout holds no SNSlidingTabContainer.
        container.addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onInitFinish();
        }
    }

    /**
     * Collects the items in order and returns the container.
     */
    ViewGroup find(ViewGroup group) {
        // Searches depth-first in child order, so item i is the i-th item met. A container's own
        // children are not searched, and when several containers are found the last one wins.
        ViewGroup container = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof SNSlidingTabItem) {
                items.add((SNSlidingTabItem) child);
            } else if (child instanceof SNSlidingTabContainer) {
                container = (ViewGroup) child;
            } else if (child instanceof ViewGroup) {
                ViewGroup found = find((ViewGroup) child);
                container = found != null ? found : container;
            }
        }
        return container;
    }
}
