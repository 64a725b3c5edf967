/*
 * Subclass of SNRelativeLayout that adds no behaviour and only passes the context and XML
 * attributes to its parent constructor.
 */
package com.sn.controlers.slidingtab;

import android.content.Context;
import android.util.AttributeSet;

import com.sn.controlers.SNRelativeLayout;

public class SNSlidingTabItemHover extends SNRelativeLayout {
    public SNSlidingTabItemHover(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
