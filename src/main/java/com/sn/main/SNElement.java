/*
 * A thin wrapper over one view that exposes the app's view calls without casts at the call site.
 * Each call casts the wrapped view to the type it needs, such as TextView, ImageView, AdapterView,
 * WebView or SNSlidingTab. A wrong view type therefore fails with ClassCastException only when
 * that call runs. Child lookups and inflation return new wrappers built by an SNManager on the
 * view's context. Web calls go to the inner web view when the element wraps an SNWebView.
 */
package com.sn.main;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sn.controlers.SNWebView;
import com.sn.controlers.pullrefresh.SNRefreshLayout;
import com.sn.controlers.slidingtab.SNSlidingTab;
import com.sn.controlers.slidingtab.homebottomtab.SNHomeBottomTabItem;
import com.sn.controlers.slidingtab.listeners.SNSlidingTabListener;
import com.sn.core.managers.SNRefreshManager;
import com.sn.interfaces.SNAdapterOnItemClickListener;
import com.sn.interfaces.SNOnClickListener;
import com.sn.interfaces.SNOnSetImageListenter;
import com.sn.models.SNAdapterViewInject;
import com.sn.override.SNAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

/**
 * Wraps one view with the calls the app makes on it.
 */
public class SNElement {
    View view;
    /**
     * Made for each element on the view's context, and used to wrap found, child and inflated
     * views.
     */
    SNManager $;

    public SNElement(View view) {
        this.view = view;
        this.$ = new SNManager(view.getContext());
    }

    public View toView() {
        return view;
    }

    public <T> T toView(Class<T> c) {
        // Nothing is checked here, so a wrong type fails where the result is used.
        return (T) view;
    }

    public ViewGroup toViewGroup() {
        return (ViewGroup) view;
    }

    public SNElement find(int id) {
        // Returns null when no view has that id, since create maps null to null.
        return $.create(view.findViewById(id));
    }

    public void click(final SNOnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this wrapper to the listener, not the raw view.
                listener.onClick(SNElement.this);
            }
        });
    }

    public String text() {
        return ((TextView) view).getText().toString();
    }

    public void text(CharSequence text) {
        ((TextView) view).setText(text);
    }

    public void textColor(int color) {
        ((TextView) view).setTextColor(color);
    }

    public void backgroundColor(int color) {
        view.setBackgroundColor(color);
    }

    public void visible(int visibility) {
        view.setVisibility(visibility);
    }

    public <T> T tag() {
        // Unchecked cast, like toView(Class).
        return (T) view.getTag();
    }

    public void tag(Object tag) {
        view.setTag(tag);
    }

    public int height() {
        // An explicit positive layout height wins. MATCH_PARENT, WRAP_CONTENT or missing params
        // fall back to the measured height, which is 0 before layout.
        return view.getLayoutParams() != null && view.getLayoutParams().height > 0 ? view.getLayoutParams().height : view.getHeight();
    }

    public void height(int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // With no params yet, the width defaults to MATCH_PARENT.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public void add(SNElement child) {
        toViewGroup().addView(child.toView());
    }

    public void add(SNElement child, ViewGroup.LayoutParams lp) {
        toViewGroup().addView(child.toView(), lp);
    }

    public int childCount() {
        return toViewGroup().getChildCount();
    }

    public SNElement childAt(int index) {
        return $.create(toViewGroup().getChildAt(index));
    }

    public void removeAllChild() {
        toViewGroup().removeAllViews();
    }

    public SNElement layoutInflateResId(int layout, ViewGroup parent, boolean attach) {
        // When attach is true and parent is non-null, the inflater returns parent, so the wrapper
        // holds parent, not the new layout.
        return $.create(LayoutInflater.from(view.getContext()).inflate(layout, parent, attach));
    }

    public void scaleType(ImageView.ScaleType scaleType) {
        ((ImageView) view).setScaleType(scaleType);
    }

    public void adjustViewBounds(boolean adjust) {
        ((ImageView) view).setAdjustViewBounds(adjust);
    }

    public void image(int resId) {
        ((ImageView) view).setImageResource(resId);
    }

    public void image(String url) {
        // Picasso loads asynchronously, so the image appears after this returns.
        Picasso.with(view.getContext()).load(url).into((ImageView) view);
    }

    /**
     * Shows the placeholder until the image arrives; the listener may replace the bitmap.
     */
    public void image(String url, int placeholder, final SNOnSetImageListenter listener) {
        Picasso.with(view.getContext()).load(url).placeholder(placeholder).transform(new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                Bitmap bitmap = listener.onSetBitmap(source);
                // Picasso expects the source to be recycled when a different bitmap is returned;
                // if the listener returns the source unchanged, it stays alive.
                if (bitmap != source) {
                    source.recycle();
                }
                return bitmap;
            }

            @Override
            public String key() {
                return "sn";
            }
        }).into((ImageView) view);
    }

    public void bedge(int n) {
        // These tab calls require the wrapped view to be the matching tab class.
        toView(SNHomeBottomTabItem.class).bedge(n);
    }

    public void currentItem() {
        toView(SNSlidingTab.class).currentItem();
    }

    public void currentItem(int index) {
        toView(SNSlidingTab.class).currentItem(index);
    }

    public <T extends Fragment> T contentItem(Class<T> c, int index) {
        return toView(SNSlidingTab.class).contentItem(c, index);
    }

    public void tabListener(SNSlidingTabListener listener) {
        toView(SNSlidingTab.class).tabListener(listener);
    }

    /**
     * The adapter gets this element's SNManager along with the given list, layout and inject
     * class.
     */
    public void bindListAdapter(List data, int layout, Class<? extends SNAdapterViewInject> injectClass) {
        ((AdapterView) view).setAdapter(new SNAdapter($, data, layout, injectClass));
    }

    public void bindListAdapter(SNRefreshManager manager, int layout, Class<? extends SNAdapterViewInject> injectClass) {
        // Binds the manager's own row list, so its setData changes appear once success notifies
        // the adapter that the refresh layout is given on the next line.
        bindListAdapter(manager.getData(), layout, injectClass);
        manager.getLayout().setAdapter(listAdapter());
    }

    public SNAdapter listAdapter() {
        return (SNAdapter) ((AdapterView) view).getAdapter();
    }

    public void itemClick(SNAdapterOnItemClickListener listener) {
        listAdapter().setItemClickListener(listener);
    }

    public SNElement getWebView() {
        // For an SNWebView, the inner SNExWebView is wrapped. Any other view is returned as is and
        // must itself be a WebView for the web calls below.
        return view instanceof SNWebView ? ((SNWebView) view).getWebView() : this;
    }

    WebView web() {
        return getWebView().toView(WebView.class);
    }

    public void webResponsive() {
        web().getSettings().setJavaScriptEnabled(true);
        web().getSettings().setDomStorageEnabled(true);
        web().getSettings().setUseWideViewPort(true);
        web().getSettings().setLoadWithOverviewMode(true);
    }

    /**
     * Links open inside this web view instead of an outside browser.
     */
    public void webAllowOpenUrlInApp() {
        // A plain WebViewClient makes the WebView load navigations itself.
        web().setWebViewClient(new WebViewClient());
    }

    public void webViewClient(WebViewClient client) {
        web().setWebViewClient(client);
    }

    public void jsInterface(Object object, String name) {
        web().addJavascriptInterface(object, name);
    }

    public void loadUrl(String url) {
        web().loadUrl(url);
    }

    public void loadHtml(String html) {
        // The base URL and history URL are null, and the HTML is given as UTF-8.
        web().loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void webEnableRefresh(boolean enable) {
        toView(SNWebView.class).setRefreshEnable(enable);
    }

    public void webOnPullRefreshListener(SNWebView.SNOnPullRefreshListener listener) {
        toView(SNWebView.class).setOnPullRefreshListener(listener);
    }

    public void webEnableScrollPull(boolean enable) {
        // Both pull directions are set together, and the view must be an SNRefreshLayout.
        toView(SNRefreshLayout.class).setEnableScrollPullDown(enable);
        toView(SNRefreshLayout.class).setEnableScrollPullUp(enable);
    }
}
