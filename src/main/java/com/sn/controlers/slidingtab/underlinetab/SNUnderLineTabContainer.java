/*
 * Distinct container type over SNSlidingTabContainer that adds nothing and only forwards its
 * context and XML attributes to the parent.
 */
package com.sn.controlers.slidingtab.underlinetab;

import android.content.Context;
import android.util.AttributeSet;

import com.sn.controlers.slidingtab.SNSlidingTabContainer;

public class SNUnderLineTabContainer extends SNSlidingTabContainer {

    public SNUnderLineTabContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
