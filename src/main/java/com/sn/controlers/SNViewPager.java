/*
 * A ViewPager whose swiping can be switched off. While scrollable is false, both touch hooks
 * return false, so the pager neither intercepts nor consumes touches.
 */
package com.sn.controlers;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that can refuse swiping; pages still change through setCurrentItem.
 */
public class SNViewPager extends ViewPager {
    boolean scrollable = true;

    public SNViewPager(Context context) {
        super(context);
    }

    public SNViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // && short-circuits, so the parent's gesture handling does not run at all while swiping is
        // off.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
