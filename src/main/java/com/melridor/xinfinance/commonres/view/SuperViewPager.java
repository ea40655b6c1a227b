/*
 * A ViewPager with an injected InstantScroller: it jumps without animation when the target is more
 * than one page away and animates normally to a neighbouring page.
 */
package com.melridor.xinfinance.commonres.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SuperViewPager extends ViewPager {

    private PagerScrollerInjector scrollerInjector;

    public SuperViewPager(Context context) {
        this(context, null);
    }

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollerInjector = new PagerScrollerInjector(this);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        InstantScroller scroller = scrollerInjector.getScroller();
        // From page 0, item 3 differs by 3 and jumps at once while item 1 animates; the flag is
        // reset right after, so later scrolls animate again.
        if (Math.abs(getCurrentItem() - item) > 1) {
            scroller.setInstant(true);
            super.setCurrentItem(item, smoothScroll);
            scroller.setInstant(false);
        } else {
            scroller.setInstant(false);
            super.setCurrentItem(item, smoothScroll);
        }
    }
}
