// Stand-in for HeaderViewPager's HeaderScrollHelper (com.lzy.widget): the page that names its scrolling view.
package com.lzy.widget;

import android.view.View;

public class HeaderScrollHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
