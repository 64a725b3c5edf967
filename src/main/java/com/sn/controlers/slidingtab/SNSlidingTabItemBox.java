/*
 * A plain LinearLayout that holds tab items; SNSlidingTab.find searches it like any other group.
 */
package com.sn.controlers.slidingtab;

import android.content.Context;
import android.util.AttributeSet;

import com.sn.controlers.SNLinearLayout;

/**
 * Holds the items of an SNSlidingTab.
 */
public class SNSlidingTabItemBox extends SNLinearLayout {
    public SNSlidingTabItemBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
