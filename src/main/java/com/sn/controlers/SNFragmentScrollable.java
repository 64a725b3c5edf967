/*
 * A ViewPager that shows a list of Fragments through a private FragmentPagerAdapter. The
 * data-taking constructors call bindData at once, while the XML constructor leaves the pager empty
 * until bindData is called. bindData builds a fresh adapter on the given list, keeps every page
 * alive offscreen and jumps to the requested page.
 */
package com.sn.controlers;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;

import java.util.List;

public class SNFragmentScrollable extends SNViewPager
{
	/**
	 * Shares its reference with the adapter, so changes to this list show up in getItem and
	 * getCount.
	 */
	public List<Fragment> fragments;
	private MyFragmentPagerAdapter pagerAdapter;
	
	public SNFragmentScrollable(Context context,FragmentManager fm,List<Fragment> fragments, int currentItem) {
		super(context);
		this.bindData(fm, fragments, currentItem);
	}

	public SNFragmentScrollable(Context context,FragmentManager fm,List<Fragment> fragments, List<String> titles, int currentItem) {
		super(context);
		this.bindData(fm, fragments, titles, currentItem);
	}
	
	public SNFragmentScrollable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bindData(FragmentManager fm, List<Fragment> fragments,List<String> titles, int currentItem){
		this.fragments = fragments;
		pagerAdapter = new MyFragmentPagerAdapter(fm, this.fragments,titles);
		this.setAdapter(pagerAdapter);
		// The offscreen limit equals the page count, so every fragment stays alive once created. A
		// null list throws here, after the adapter has already been set.
		this.setOffscreenPageLimit(fragments.size());
		this.setCurrentItem(currentItem);
	}
	
	public void bindData(FragmentManager fm, List<Fragment> fragments, int currentItem){
		this.fragments = fragments;
		pagerAdapter = new MyFragmentPagerAdapter(fm, this.fragments,null);
		this.setAdapter(pagerAdapter);
		this.setOffscreenPageLimit(fragments.size());
		this.setCurrentItem(currentItem);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Only delegates, so measuring is the same as in the base pager.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
	}

	private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		FragmentManager fm;
		
		private List<String> titles;
		private List<Fragment> fragments;

		public MyFragmentPagerAdapter(FragmentManager fm,List<Fragment> fragments) {
			super(fm);
			this.fm = fm;
			this.fragments = fragments;
		}

		public MyFragmentPagerAdapter(FragmentManager fm,List<Fragment> fragments, List<String> titles) {
			super(fm);
			this.fm = fm;
			this.titles = titles;
			this.fragments = fragments;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Without titles every tab label is empty. When titles are given, they need at least
			// as many entries as there are fragments, or get throws.
			if(titles!=null)
				return this.titles.get(position);
			else
				return "";
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

}
