/*
 * Base tab item. It reads its title and fragment class from sn_text and sn_fragment, and recolours
 * the title whenever SNSlidingTab.currentItem changes its selection.
 */
package com.sn.controlers.slidingtab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.veldalin.yanxin.R;
import com.sn.controlers.SNLinearLayout;

/**
 * One tab: its title, and the fragment class its page shows (attribute sn_fragment).
 */
public class SNSlidingTabItem extends SNLinearLayout {
    public String fragmentClass;
    protected TextView textView;
    /**
     * Kept so that subclasses can read further attributes, such as sn_icon.
     */
    protected TypedArray attributes;

    public SNSlidingTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        attributes = $.obtainStyledAttr(attrs, R.styleable.SNSlidingTabItem);
        fragmentClass = attributes.getString(R.styleable.SNSlidingTabItem_sn_fragment);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // The title view is only created here; subclasses decide where to add it.
        textView.setText(attributes.getString(R.styleable.SNSlidingTabItem_sn_text));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The selected tab gets one colour and the rest get another.
        textView.setTextColor(selected ? Color.parseColor("#E53935") : Color.parseColor("#555555"));
    }
}
