/*
 * A pull-to-refresh layout holding a thin horizontal progress bar and an SNExWebView. The web
 * chrome client passes load progress to the bar through a ProgressBarManager and ends a running
 * pull refresh once loading reaches 100. A pull refresh is allowed only while isScrollTop reports
 * the page at its top. On load-more, the listener is told whether the page is at its bottom.
 */
package com.sn.controlers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.andview.refreshview.XRefreshView;
import com.sn.controlers.pullrefresh.SNRefreshLayout;
import com.sn.core.managers.ProgressBarManager;
import com.sn.main.SNElement;

/**
 * A pull-to-refresh web view: a progress bar over an SNExWebView that may be pulled only at its
 * top.
 */
public class SNWebView extends SNRefreshLayout {
    SNExWebView webView;
    ProgressBar progressBar;
    ProgressBarManager progressBarManager;
    /**
     * When false, the bar stays hidden whatever the load progress.
     */
    boolean enableProgress = true;

    public SNWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWeb(context);
    }

    void initWeb(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is added first, ahead of the web view, and is $.px(3) high.
        addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, $.px(3)));
        progressBarManager = ProgressBarManager.instance($.create(progressBar));
        webView = new SNExWebView(context);
        addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnTopRefreshTime(new OnTopRefreshTime() {
            @Override
            public boolean isTop() {
                return webView.isScrollTop();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBarManager.progress(newProgress);
                // For example, progress 40 shows the bar if it is enabled, and 100 hides it; the
                // bar never shows while enableProgress is false.
                progressBar.setVisibility(enableProgress && newProgress < 100 ? View.VISIBLE : View.GONE);
                if (newProgress >= 100) {
                    stopRefresh();
                }
            }
        });
    }

    public SNElement getWebView() {
        return $.create(webView);
    }

    public void setEnableProgress(boolean enableProgress) {
        this.enableProgress = enableProgress;
        // Takes effect at once; the next progress change sets visibility again from the progress.
        progressBar.setVisibility(enableProgress ? View.VISIBLE : View.GONE);
    }

    public void setRefreshEnable(boolean enable) {
        setPullRefreshEnable(enable);
    }

    public void setOnPullRefreshListener(final SNOnPullRefreshListener listener) {
        setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // isSilence is dropped; the listener gets whether the web view is scrolled to its
                // bottom instead.
                listener.onLoadMore(webView.isScrollBottom());
            }
        });
    }

    public interface SNOnPullRefreshListener {
        void onRefresh();

        void onLoadMore(boolean isBottom);
    }
}
