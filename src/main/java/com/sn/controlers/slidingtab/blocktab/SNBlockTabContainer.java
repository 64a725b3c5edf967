/*
 * Subclass of SNSlidingTabContainer with no behaviour of its own; it forwards context and
 * attributes to the parent unchanged.
 */
package com.sn.controlers.slidingtab.blocktab;

import android.content.Context;
import android.util.AttributeSet;

import com.sn.controlers.slidingtab.SNSlidingTabContainer;

public class SNBlockTabContainer extends SNSlidingTabContainer {

    public SNBlockTabContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

}
