/*
 * Pull-to-refresh layout built on XRefreshView that holds an SNAdapter callers set and read back,
 * which the layout itself never uses. Both constructors run init after super, so $ and $this are
 * filled before any outside code touches the view.
 */
package com.sn.controlers.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.andview.refreshview.XRefreshView;
import com.sn.main.SNElement;
import com.sn.main.SNManager;
import com.sn.override.SNAdapter;

public class SNRefreshLayout extends XRefreshView {

    public SNElement $this;
    public SNManager $;
    SNAdapter adapter;

    public SNAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(SNAdapter adapter) {
        this.adapter = adapter;

    }

    public SNRefreshLayout(Context context) {
        super(context);
        this.init(context);
    }

    public SNRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    void init(Context context) {
        // $ is built from the view's own context, and $this is the result of handing this layout
        // to $.create.
        $ = new SNManager(context);
        $this = this.$.create(this);
    }

}
