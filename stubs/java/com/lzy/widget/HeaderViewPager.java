// Stand-in for HeaderViewPager (com.lzy.widget): a header (first child) that scrolls away before the page scrolls.
package com.lzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class HeaderViewPager extends LinearLayout {

    private HeaderScrollHelper.ScrollableContainer container;
    private float lastY;

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        this.container = container;
    }

    // Taller by the header, so the pages fill the view once the header is scrolled away.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            measureChild(getChildAt(0), widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) + headerHeight(), MeasureSpec.EXACTLY));
    }

    private int headerHeight() {
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    // Scrolling this view moves the content with the finger, so the children see only the
    // part of a move the header did not take.
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Only finger movement scrolls the header, with no fling after the finger lifts, unlike
        // the library's HeaderViewPager, which keeps scrolling with the release velocity.
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            int dy = (int) (lastY - e.getY());
            int scrollY = getScrollY();
            View view = container == null ? null : container.getScrollableView();
            if (dy > 0 || view == null || !view.canScrollVertically(-1)) {
                scrollTo(0, Math.max(0, Math.min(headerHeight(), scrollY + dy)));
            }
        }
        lastY = e.getY();
        return super.dispatchTouchEvent(e);
    }
}
