/*
 * Scroller that makes every scroll last one fixed duration, 1000 ms by default, whatever duration
 * the caller passes.
 */
package com.melridor.xinfinance.commonres.view.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

    private int duration = 1000;

    public DurationScroller(Context context) {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Takes effect from the next scroll on; a scroll already running keeps its duration.
     */
    public void setDuration(int duration){
        this.duration = duration;
    }


    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored and the field is used instead, so a caller's computed
        // timing has no effect.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
