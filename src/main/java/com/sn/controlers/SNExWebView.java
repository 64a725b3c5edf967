/*
 * Extends WebView so that one listener, set through setOnScrollChangeListener, hears each scroll
 * change with the view and its new and old offsets, after WebView's own handling. It also offers
 * checks for whether the view sits at the top or the bottom of its content.
 */
package com.sn.controlers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class SNExWebView extends WebView {

	/**
	 * Holds a single listener; setting a new one replaces the old, and null stops the callbacks.
	 */
	SNOnScrollChangeListener onScrollChangeListener;

	public void setOnScrollChangeListener(
            SNOnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

	public SNExWebView(Context context) {
        super(context);
    }

    public SNExWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SNExWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first, so the listener sees WebView's scroll state already updated.
        super.onScrollChanged(l, t, oldl, oldt);
        if(onScrollChangeListener!=null){
        	onScrollChangeListener.onScrollChanged(this, l, t, oldl, oldt);
        }

    }

    /***
     * 判断是否滑到最底部
     */
    public boolean isScrollBottom() {
        // getContentHeight is scaled by getScale into view pixels and compared as a float. The
        // result is true only on exact equality, so a fractional scale may never match.
        return
        		getScrollY()
                + getHeight() == getContentHeight() * getScale();
    }

    /***
     * 判断是否滑到最顶部
     */
    public boolean isScrollTop() {
        return getScrollY() == 0;
    }
    
    public interface SNOnScrollChangeListener
    {
    	void onScrollChanged(View _this, int l, int t, int oldl, int oldt);
    }
    

}
