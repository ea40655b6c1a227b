package com.melridor.xinfinance.commonres.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that scrolls itself a little every frame once started, for an endless ticker
 * (the adapter reports a huge item count and repeats its items).
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long FRAME_MS = 16;

    private boolean running;
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // Only the axis the layout manager scrolls on moves.
                scrollBy(2, 2);
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts (or restarts) the scrolling.
     */
    public void start() {
        removeCallbacks(pollTask);
        running = true;
        postDelayed(pollTask, FRAME_MS);
    }

    // While detached the ticker pauses; it goes on when the view comes back.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(pollTask);
            postDelayed(pollTask, FRAME_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(pollTask);
        super.onDetachedFromWindow();
    }
}
