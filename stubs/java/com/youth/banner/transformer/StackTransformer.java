// Stand-in for Banner's StackTransformer (com.youth.banner): pages to the right stay in place under the current one.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class StackTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(position > 0 ? -page.getWidth() * position : 0);
    }
}
