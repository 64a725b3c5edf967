/*
 * A horizontal tab bar that builds its tabs lazily during onMeasure, only when it has no children.
 * Each tab model becomes an inflated item whose tag is its list index. A click looks up the model
 * by that index and, if the tab may be selected, makes it the only highlighted and selected one.
 * The listener hears about the initial selection and every click, and setTabs clears the children
 * so the next measure rebuilds the bar.
 */
package com.veldalin.yanxin.widgets.nametab;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.models.NameDetailTabModel;
import com.sn.controlers.SNLinearLayout;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;

import java.util.ArrayList;

public class NameDetailTabBar extends SNLinearLayout {

	/**
	 * This constructor leaves both colors at 0, so the text color and the highlight are never
	 * applied.
	 */
	public NameDetailTabBar(Context context, ArrayList<NameDetailTabModel> _tabs) {
		super(context);
		this.tabs=_tabs;
	}

	public NameDetailTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both colors default to opaque black.
		TypedArray typedArray=$.obtainStyledAttr(attrs, R.styleable.NameDetailTabBar);
		textColor=typedArray.getColor(R.styleable.NameDetailTabBar_nameTabTextColor, 0xFF000000);
		selected_background_color=typedArray.getColor(R.styleable.NameDetailTabBar_nameTabSelectedBackground, 0xFF000000);
		typedArray.recycle();
	}

	public void setTabs(ArrayList<NameDetailTabModel> _tabs) {
		tabs=_tabs;
		// Clearing the children makes the next measure build the new tabs.
		alreadySelected=false;
		removeAllViews();
		requestLayout();

	}

	/**
	 * Holds the items in the same order as tabs, so a tag index matches both lists.
	 */
	ArrayList<SNElement> boxs;
	ArrayList<NameDetailTabModel> tabs;
	int textColor,selected_background_color;
	void initTabs() {
		if(tabs!=null){

			$this.toViewGroup().removeAllViews();

			$this.toView(LinearLayout.class).setOrientation(LinearLayout.HORIZONTAL);
			boxs=new ArrayList<SNElement>();
			int index=0;
			for(NameDetailTabModel mod:tabs){
				// The item is inflated without being attached and is added at the end of the loop,
				// after its listener is set.
				SNElement box=$this.layoutInflateResId(R.layout.widget_name_detail_tab_bar_item, $this.toViewGroup(),false);
				SNElement tvTitle=box.find(R.id.tvTitle);
				box.tag(index++);
				boxs.add(box);
				if(textColor!=0)
					tvTitle.textColor(textColor);
				$.util.logInfo(NameDetailTabBar.class, mod.getTitle());
				tvTitle.text(mod.getTitle());
				// When several models are marked selected, each is highlighted and reported, not
				// just the first.
				if(mod.isSelected()){
					alreadySelected=true;
					if(selected_background_color!=0)
						box.backgroundColor(selected_background_color);
					if(nameDetailTabBarListener!=null)
						nameDetailTabBarListener.onInitSelected(box, mod);
				}

				box.click(new SNOnClickListener() {
					@Override
					public void onClick(SNElement _this) {

						if(boxs!=null){

							int index=_this.tag();
							NameDetailTabModel clickItem=tabs.get(index);
							// A tab that cannot be selected still reaches the listener but leaves
							// the highlight and the flags unchanged.
							if(clickItem.isAllowSelected()){

								for(SNElement tabBox:boxs){
									int tabIndex=tabBox.tag();
									tabs.get(tabIndex).setSelected(false);
									// Background 0 is transparent, which clears the previous
									// highlight.
									tabBox.backgroundColor(0);
								}

								_this.backgroundColor(selected_background_color);
								clickItem.setSelected(true);
							}

							if(nameDetailTabBarListener!=null)
								nameDetailTabBarListener.onClick(_this,clickItem);
						}
					}
				});
				$this.add(box);
			}

			// with no tab marked as selected, the first one is selected
			if(!alreadySelected && !boxs.isEmpty()){
				alreadySelected=true;
				SNElement box=boxs.get(0);
				// This default only highlights and reports the first tab; its model's selected
				// flag is left as it was.
				NameDetailTabModel mod=tabs.get(0);
				if(selected_background_color!=0)
					box.backgroundColor(selected_background_color);

				if(nameDetailTabBarListener!=null)
					nameDetailTabBarListener.onInitSelected(box, mod);
			}
		}
	}
	boolean alreadySelected;
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// An empty bar with no tabs stays empty and retries on each measure, since tabs null skips
		// building.
		if(this.getChildCount()==0)
			initTabs();
	}

	NameDetailTabBarListener nameDetailTabBarListener;

	public void setNameDetailTabBarListener(NameDetailTabBarListener _nameDetailTabBarListener) {
		nameDetailTabBarListener=_nameDetailTabBarListener;
	}

}
