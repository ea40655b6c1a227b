/*
 * Optionally scales an image to a fixed size, then paints it with rounded corners onto a new
 * transparent bitmap of the same size. The source and any scaled copy are recycled, so only the
 * result lives on.
 */
package com.melridor.xinfinance.commonsdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso 圆角图片, 可先缩放到指定宽高
 */
public class RoundedCornersTransform implements Transformation {

    /**
     * The corner radius in pixels, used for both the x and the y radius.
     */
    private final int radius;
    private final int width;
    private final int height;

    /**
     * A width and height of 0 leave the image at its own size.
     */
    public RoundedCornersTransform(int radius) {
        this(radius, 0, 0);
    }

    /**
     * @param width  宽 (像素), 大于 0 时先缩放到 width x height
     * @param height 高 (像素)
     */
    public RoundedCornersTransform(int radius, int width, int height) {
        this.radius = radius;
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap scaled = source;
        // Scaling happens only when both sizes are positive and differ from the image; with a
        // width of 100 and a height of 0 the image is left alone.
        if (width > 0 && height > 0 && (source.getWidth() != width || source.getHeight() != height)) {
            scaled = Bitmap.createScaledBitmap(source, width, height, true);
            source.recycle();
        }

        Bitmap result = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, scaled.getWidth(), scaled.getHeight()), radius, radius, paint);
        scaled.recycle();
        return result;
    }

    @Override
    public String key() {
        // All three values go into the key, so transforms with different settings are cached
        // separately.
        return "rounded_corners(radius=" + radius + ", width=" + width + ", height=" + height + ")";
    }
}
