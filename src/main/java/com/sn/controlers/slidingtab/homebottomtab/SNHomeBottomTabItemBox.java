/*
 * Distinct item-box type over SNSlidingTabItemBox that adds nothing and only forwards its context
 * and XML attributes to the parent.
 */
package com.sn.controlers.slidingtab.homebottomtab;

import android.content.Context;
import android.util.AttributeSet;

import com.sn.controlers.slidingtab.SNSlidingTabItemBox;

public class SNHomeBottomTabItemBox extends SNSlidingTabItemBox {
    public SNHomeBottomTabItemBox(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
