/*
 * Clips the image drawing to a circle. onSizeChanged rebuilds the path for each new size, and
 * onDraw clips to that path around the normal image drawing.
 */
package com.melridor.xinfinance.commonres.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView drawn inside the largest circle centred in its content area.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float contentWidth = w - getPaddingLeft() - getPaddingRight();
        float contentHeight = h - getPaddingTop() - getPaddingBottom();
        clipPath.reset();
        // A 200 x 120 view with 10 px padding on every side has 180 x 100 of content, so the
        // circle is centred at (100, 60) with radius 50.
        clipPath.addCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f,
                Math.min(contentWidth, contentHeight) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring the saved state drops the clip, so drawing done after this on the same canvas
        // is not cut to the circle.
        canvas.restoreToCount(saved);
    }
}
