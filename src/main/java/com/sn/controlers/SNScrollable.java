/*
 * Pages through a caller-supplied list of views. bindData installs an adapter that adds each view
 * to the pager when its page is created and removes it when the page is destroyed. Like the other
 * controls, it builds its own $ and $this in the constructor on the pager's context.
 */
package com.sn.controlers;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sn.main.SNElement;
import com.sn.main.SNManager;

import java.util.List;

/**
 * A pager of plain views.
 */
public class SNScrollable extends SNViewPager {
    public SNManager $;
    public SNElement $this;

    public SNScrollable(Context context, AttributeSet attrs) {
        super(context, attrs);
        $ = new SNManager(context);
        $this = $.create(this);
    }

    /**
     * The adapter keeps this list itself, so getCount follows later changes to it. Each view must
     * have no parent before its page is created.
     */
    public void bindData(final List<View> views) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each view is its own page key, so pages are matched to views by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
