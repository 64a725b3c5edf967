/*
 * Subclass of SNSlidingTab with no added behaviour, passing the context and XML attributes
 * straight to the parent constructor.
 */
package com.sn.controlers.slidingtab.homeslidingtab;

import android.content.Context;
import android.util.AttributeSet;

import com.sn.controlers.slidingtab.SNSlidingTab;

public class SNHomeSlidingTab extends SNSlidingTab {

    public SNHomeSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
