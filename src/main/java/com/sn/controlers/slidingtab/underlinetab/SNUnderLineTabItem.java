/*
 * Tab item whose title sits above a fixed-width underline that is visible only while the tab is
 * selected.
 */
package com.sn.controlers.slidingtab.underlinetab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.sn.controlers.slidingtab.SNSlidingTabItem;

/**
 * A tab title with an underline while it is selected.
 */
public class SNUnderLineTabItem extends SNSlidingTabItem {
    View underLine;

    public SNUnderLineTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(textView, -2, $.px(36));
        underLine = new View(context);
        underLine.setBackgroundColor(Color.parseColor("#E53935"));
        addView(underLine, $.px(48), $.px(2));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // INVISIBLE rather than GONE keeps the line's space, so titles do not shift when the
        // selection moves.
        underLine.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
