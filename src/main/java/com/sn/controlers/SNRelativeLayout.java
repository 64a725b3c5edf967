/*
 * A RelativeLayout with its own SNManager and a self-wrapping SNElement; it has only the
 * constructor used when inflating with attributes.
 */
package com.sn.controlers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.sn.main.SNElement;
import com.sn.main.SNManager;

public class SNRelativeLayout extends RelativeLayout {
    public SNManager $;
    public SNElement $this;

    public SNRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    void init(Context context) {
        $ = new SNManager(context);
        $this = $.create(this);
    }
}
