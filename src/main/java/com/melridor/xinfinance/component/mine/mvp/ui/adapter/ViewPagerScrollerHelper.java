/*
 * Puts a PagerScroller into a ViewPager by writing the pager's private mScroller field through
 * reflection, right after construction. If the field is missing or cannot be written, the error is
 * printed and the pager keeps its own scroller. getScroller still returns the new instance, which
 * the pager then does not use.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.adapter;

import android.support.v4.view.ViewPager;

import java.lang.reflect.Field;

/**
 * 通过反射将 ViewPager 的 mScroller 替换为 PagerScroller
 */
public class ViewPagerScrollerHelper {
    ViewPager viewPager;
    PagerScroller scroller = null;

    public ViewPagerScrollerHelper(ViewPager viewPager) {
        this.viewPager = viewPager;
        init();
    }

    private void init() {
        // The scroller is built from the pager's own context before the swap and is kept so
        // callers can reach it through getScroller.
        scroller = new PagerScroller(viewPager.getContext());
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

    }


    public PagerScroller getScroller() {
        return scroller;
    }

}
