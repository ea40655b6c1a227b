/*
 * A Scroller whose instant flag turns every startScroll into a zero-duration scroll. Otherwise it
 * scrolls for the given duration, by default with a quintic ease-out curve.
 */
package com.melridor.xinfinance.commonres.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class InstantScroller extends Scroller {

    /**
     * Maps t to (t-1)^5+1: 0 gives 0, 1 gives 1 and 0.5 gives about 0.97, so most of the distance
     * is covered early.
     */
    private static final Interpolator QUINT_OUT = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    public boolean instant;

    public InstantScroller(Context context) {
        this(context, QUINT_OUT);
    }

    public InstantScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setInstant(boolean instant) {
        this.instant = instant;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (instant) {
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
