/*
 * An empty FrameLayout marking where SNSlidingTab.find places the page pager; its children are not
 * searched for items.
 */
package com.sn.controlers.slidingtab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Where an SNSlidingTab shows its pages.
 */
public class SNSlidingTabContainer extends FrameLayout {
    public SNSlidingTabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
