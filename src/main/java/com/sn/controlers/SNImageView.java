/*
 * An ImageView that builds its own SNManager on its context when constructed and wraps itself as
 * $this.
 */
package com.sn.controlers;

import android.content.Context;
import android.widget.ImageView;

import com.sn.main.SNElement;
import com.sn.main.SNManager;

public class SNImageView extends ImageView {
    public SNManager $;
    public SNElement $this;

    public SNImageView(Context context) {
        super(context);
        init(context);
    }

    void init(Context context) {
        $ = new SNManager(context);
        $this = $.create(this);
    }
}
