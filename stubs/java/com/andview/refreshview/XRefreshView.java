// Stand-in for XRefreshView (com.andview:xrefreshview), a pull-to-refresh / load-more layout.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class XRefreshView extends LinearLayout {

    public interface XRefreshViewListener {
        void onRefresh();

        void onLoadMore(boolean isSilence);
    }

    public interface OnTopRefreshTime {
        boolean isTop();
    }

    private boolean pullUp = true;
    private boolean pullDown = true;
    private boolean refreshEnable = true;
    private boolean loadEnable = true;
    private boolean refreshing;
    private boolean loading;
    private boolean loadComplete;
    private float downY;
    private XRefreshViewListener listener;
    private OnTopRefreshTime topRefreshTime;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setEnableScrollPullUp(boolean enable) {
        pullUp = enable;
    }

    public void setEnableScrollPullDown(boolean enable) {
        pullDown = enable;
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        loadEnable = enable;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setOnTopRefreshTime(OnTopRefreshTime topRefreshTime) {
        this.topRefreshTime = topRefreshTime;
    }

    // A view not yet attached keeps posted runnables until it is attached.
    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            post(new Runnable() {
                @Override
                public void run() {
                    startRefresh();
                }
            });
        }
    }

    public void startRefresh() {
        if (!refreshing) {
            refreshing = true;
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loading = false;
    }

    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        loading = false;
    }

    // 1: a pull down at the top that may refresh, -1: a pull up at the bottom that may load more.
    private int pull(float dy, float min) {
        View content = getChildAt(0);
        if (dy > min && refreshEnable && pullDown && !refreshing && (topRefreshTime != null
                ? topRefreshTime.isTop() : content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (-dy > min && loadEnable && pullUp && !loading && !loadComplete
                && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        }
        return e.getAction() == MotionEvent.ACTION_MOVE
                && pull(e.getY() - downY, ViewConfiguration.get(getContext()).getScaledTouchSlop()) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            // Nothing is drawn while pulling, unlike XRefreshView, which adds header and footer
            // views that follow the finger. Here the pull only acts on release, when a move of
            // more than 60 dp from the press starts a refresh or a load-more.
            int pull = pull(e.getY() - downY, 60 * getResources().getDisplayMetrics().density);
            if (pull > 0) {
                startRefresh();
            } else if (pull < 0 && listener != null) {
                loading = true;
                listener.onLoadMore(false);
            }
        }
        return true;
    }
}
