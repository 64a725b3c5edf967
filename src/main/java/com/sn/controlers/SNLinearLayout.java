/*
 * A LinearLayout that builds an SNManager on its context and wraps itself in $this, whether it is
 * created from code or inflated from XML.
 */
package com.sn.controlers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sn.main.SNElement;
import com.sn.main.SNManager;

public class SNLinearLayout extends LinearLayout {
    public SNManager $;
    public SNElement $this;

    public SNLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public SNLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors end here, so $ and $this are ready once construction returns.
     */
    void init(Context context) {
        $ = new SNManager(context);
        $this = $.create(this);
    }
}
