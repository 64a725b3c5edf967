/*
 * Bottom tab item laid out vertically: a frame holding the sn_icon image and a hidden badge pinned
 * to the top end, then the title.
 */
package com.sn.controlers.slidingtab.homebottomtab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldalin.yanxin.R;
import com.sn.controlers.slidingtab.SNSlidingTabItem;

/**
 * A bottom tab: icon, title and an unread badge.
 */
public class SNHomeBottomTabItem extends SNSlidingTabItem {
    TextView badge;

    public SNHomeBottomTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout iconBox = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(attributes.getDrawable(R.styleable.SNSlidingTabItem_sn_icon));
        // The icon and its frame take on the item's state, so a state-list icon follows
        // setSelected.
        icon.setDuplicateParentStateEnabled(true);
        iconBox.setDuplicateParentStateEnabled(true);
        iconBox.addView(icon, new FrameLayout.LayoutParams($.px(24), $.px(24), Gravity.CENTER));
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(9);
        badge.setBackgroundColor(Color.RED);
        badge.setVisibility(View.GONE);
        // -2 is WRAP_CONTENT for both width and height.
        iconBox.addView(badge, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        addView(iconBox, $.px(36), $.px(26));
        // Added after the icon frame, so in this vertical layout the title sits under it.
        addView(textView);
    }

    /**
     * Shows n on the badge; 0 or less hides it.
     */
    public void bedge(int n) {
        // The text is set even when the badge is hidden: bedge(3) shows 3, and bedge(0) hides the
        // badge.
        badge.setText(String.valueOf(n));
        badge.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
    }
}
