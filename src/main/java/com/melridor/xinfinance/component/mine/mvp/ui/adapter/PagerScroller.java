/*
 * A Scroller for a ViewPager that eases out along a quintic curve and can be switched to jump to
 * the target instantly.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.adapter;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class PagerScroller extends Scroller {

    /**
     * Computes 1 + (t - 1)^5, fast at first and slow near the end: t = 0 gives 0, t = 0.5 gives
     * 0.96875, and t = 1 gives 1.
     */
    private static final Interpolator DECELERATE_QUINT = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    /**
     * 为 true 时立即滚动到位，不带动画过渡
     */
    public boolean instant;

    public PagerScroller(Context context) {
        this(context, DECELERATE_QUINT);
    }

    public PagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setInstant(boolean instant) {
        this.instant = instant;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Only the duration changes; the start point and distance pass through unchanged.
        if (instant) {
            // 时长为 0，直接滚动到目标位置
            super.startScroll(startX, startY, dx, dy, 0);
            return;
        }
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
