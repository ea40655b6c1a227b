/*
 * A ViewPager that jumps without animation when moving more than one page and animates otherwise.
 * It switches the PagerScroller from ViewPagerScrollerHelper to instant mode only around the super
 * call.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SuperViewPager extends ViewPager {

    private ViewPagerScrollerHelper scrollHelper;

    public SuperViewPager(Context context) {
        this(context, null);
    }

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollHelper = new ViewPagerScrollerHelper(this);
    }

    @Override
    public void setCurrentItem(int item) {
        // One-argument calls default to smooth scrolling.
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // 获取 ViewPager 里的滑动器
        PagerScroller scroller = scrollHelper.getScroller();
        // 当前项跟指定项相差大于 1 项时不使用平滑滚动
        if (Math.abs(getCurrentItem() - item) > 1) {
            // 无平滑滚动
            scroller.setInstant(true);
            // From page 0 to page 3 the gap is 3, so the move is instant; from 0 to 1 the gap is
            // 1, so it animates.
            super.setCurrentItem(item, smoothScroll);
            // 恢复成有平滑滚动
            scroller.setInstant(false);
        } else {
            // Resetting here keeps a flag left on by an earlier call from skipping this animation.
            scroller.setInstant(false);
            super.setCurrentItem(item, smoothScroll);
        }
    }
}
