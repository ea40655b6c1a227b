/*
 * Swaps a ViewPager's private scroller for an InstantScroller through reflection when constructed,
 * and exposes that scroller so callers can toggle instant jumps.
 */
package com.melridor.xinfinance.commonres.view;

import android.support.v4.view.ViewPager;

import java.lang.reflect.Field;

public class PagerScrollerInjector {

    ViewPager pager;
    InstantScroller scroller;

    public PagerScrollerInjector(ViewPager pager) {
        this.pager = pager;
        injectScroller();
    }

    // Replaces ViewPager's private scroller so page jumps can skip the animation
    private void injectScroller() {
        scroller = new InstantScroller(pager.getContext());
        // The scroller is created before the try, so getScroller never returns null; on failure
        // the trace is printed and the pager keeps its own scroller.
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(pager, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public InstantScroller getScroller() {
        return scroller;
    }
}
