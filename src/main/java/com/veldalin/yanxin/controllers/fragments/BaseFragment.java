/*
 * Base for fragments. onCreateView inflates onLayout(), injects annotated fields, gives sliding
 * tabs the child fragment manager, then calls onInitManager and onLoadElement in that order.
 * Visibility is tracked by updateShown, which combines the created flag, being added, the
 * user-visible hint, and whether a parent BaseFragment is shown, and fires the hooks when the
 * result changes. It is called from a posted runnable after the view is built, from
 * setUserVisibleHint, and recursively for child fragments, so a nested page follows its parent.
 * onResume reports a return to a page that is already shown.
 */
package com.veldalin.yanxin.controllers.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldalin.yanxin.controllers.activitys.BaseActivity;
import com.sn.controlers.slidingtab.SNSlidingTab;
import com.sn.main.SNElement;
import com.sn.main.SNManager;

/**
 * Base of every page: injected fields, onInitManager(), onLoadElement(root); onVisible() each
 * time the page is shown, onUserVisible() when it is shown again, onFirstUserInvisible() the
 * first time it is left.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * One SNManager per fragment, created with the instance; it is used for injection and to wrap
     * the root view.
     */
    public SNManager $ = new SNManager(this);
    /**
     * Set only when the posted runnable runs, so visibility hints that arrive before the view
     * exists never count as shown.
     */
    boolean created;
    /**
     * shownOnce lets onUserVisible run only on the second and later shows; leftOnce limits
     * onFirstUserInvisible to a single call.
     */
    boolean shownOnce;
    boolean shown;
    boolean leftOnce;

    public abstract int onLayout();

    public void onInitManager() {
    }

    public void onLoadElement(SNElement root) {
    }

    public void onVisible() {
    }

    public void onUserVisible() {
    }

    public void onFirstUserInvisible() {
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(onLayout(), container, false);
        $.inject(this, root);
        useChildFragments(root);
        onInitManager();
        onLoadElement($.create(root));
        return root;
    }

    void useChildFragments(View view) {
        // Sliding tabs anywhere in the layout get this fragment's child manager, so their pages
        // nest under it and updateShown reaches them.
        if (view instanceof SNSlidingTab) {
            ((SNSlidingTab) view).fragmentManager = getChildFragmentManager();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                useChildFragments(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posted so that every page created in the same pass is built before the shown one runs.
        view.post(new Runnable() {
            @Override
            public void run() {
                created = true;
                updateShown();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page already shown gets onUserVisible on resume but not onVisible, so coming back from
        // another activity counts as a repeat show.
        if (shown) {
            onUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateShown();
    }

    boolean isShownToUser() {
        Fragment parent = getParentFragment();
        // A parent that is not a BaseFragment does not hold the child back, but a BaseFragment
        // parent that is not shown does.
        return created && isAdded() && getUserVisibleHint()
                && (parent == null || !(parent instanceof BaseFragment) || ((BaseFragment) parent).shown);
    }

    void updateShown() {
        boolean now = isShownToUser();
        // On the first show, onVisible runs and onUserVisible is skipped because shownOnce is
        // still false; on each later show both run.
        if (now && !shown) {
            shown = true;
            onVisible();
            if (shownOnce) {
                onUserVisible();
            }
            shownOnce = true;
        } else if (!now && shown) {
            shown = false;
            if (!leftOnce) {
                leftOnce = true;
                onFirstUserInvisible();
            }
        }
        // Children are updated even when this fragment's own state did not change. This happens
        // only while added, because getChildFragmentManager fails on a fragment that is not
        // attached.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseFragment) {
                    ((BaseFragment) child).updateShown();
                }
            }
        }
    }
}
