/*
 * A scrollable view that, while a finger drags it more sideways than up or down, switches off
 * pull-up and pull-down on every XRefreshView among its ancestors. It switches them back on when
 * the touch ends or is cancelled. The touch is always passed on to the base class unchanged.
 */
package com.sn.controlers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.andview.refreshview.XRefreshView;

public class SNSlideBannerScrollable extends SNScrollable {

	public SNSlideBannerScrollable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	/**
	 * Walks recursively up the parent chain until getParent returns null, so nested refresh views
	 * are all toggled.
	 */
	void enableRefreshView(ViewParent parent, boolean isEnable) {

		if (parent == null)
			return;

		if (parent instanceof XRefreshView) {
			XRefreshView x = (XRefreshView) parent;
			x.setEnableScrollPullUp(isEnable);
			x.setEnableScrollPullDown(isEnable);
		}

		enableRefreshView(parent.getParent(), isEnable);
	}
	
	//解决当有其他名称栏在本控件内,并且本控件在xrefreshview内时滑动冲突

	float mDownPosX, mDownPosY;
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		float x = e.getX(), y=e.getY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownPosX = x;
			mDownPosY = y;
			$.util.logInfo(SNSlideBannerScrollable.class, "ACTION_DOWN");
			break;
		case MotionEvent.ACTION_MOVE:
			$.util.logInfo(SNSlideBannerScrollable.class, "ACTION_MOVE");
			// Example: down at (100,50), move to (130,60); 30 > 10 counts as a horizontal drag, so
			// refreshing is turned off.
			if (Math.abs(x - mDownPosX) > Math.abs(y - mDownPosY)) {
				enableRefreshView(getParent(), false);
				
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			$.util.logInfo(SNSlideBannerScrollable.class, "ACTION_CANCEL");
			// Restores refreshing on cancel as well as on up, so an interrupted gesture does not
			// leave pulling disabled.
			enableRefreshView(getParent(), true);
			break;
		case MotionEvent.ACTION_UP:
			//当抬起的时候，把控件的状态设置为可以拉动
			$.util.logInfo(SNSlideBannerScrollable.class, "ACTION_UP");
			enableRefreshView(getParent(), true);
			break;
		}

		return super.onTouchEvent(e);
	}
}
