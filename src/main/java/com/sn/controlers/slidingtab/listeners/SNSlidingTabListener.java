/*
 * Callback contract for a sliding tab: one call when setup finishes, one per page with its index,
 * tab container and fragment, and a click hook returning a boolean.
 */
package com.sn.controlers.slidingtab.listeners;

import android.support.v4.app.Fragment;

import com.sn.main.SNElement;

public interface SNSlidingTabListener {

    public void onInitFinish();

    public void onPage(int index, SNElement nameTabContainer, Fragment fragment);

    public boolean onClickItem(int index);

}
