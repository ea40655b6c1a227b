package com.melridor.xinfinance.commonres.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import me.jessyan.armscomponent.commonres.R;

/**
 * Crop screen. The Intent data is the source image Uri. The image can be dragged and pinched
 * under a fixed frame; confirm answers RESULT_OK with the Uri of a JPEG of the framed part (in the
 * cache directory), cancel or back answers RESULT_CANCELED.
 */
public class ClipImageActivity extends BaseActivity implements View.OnClickListener {

    private ClipView clipView;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.public_activity_clip_image;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("裁剪图片");
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        findViewById(R.id.btn_clip_cancel).setOnClickListener(this);
        findViewById(R.id.btn_clip_confirm).setOnClickListener(this);
        clipView = new ClipView(this);
        ((FrameLayout) findViewById(R.id.fl_clip_content)).addView(clipView);
        Bitmap source = loadBitmap(getIntent().getData());
        if (source == null) {
            showMessage("图片读取失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        clipView.setBitmap(source);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_clip_confirm) {
            Uri result = saveClip(clipView.clip());
            if (result == null) {
                showMessage("图片保存失败");
                setResult(RESULT_CANCELED);
            } else {
                setResult(RESULT_OK, new Intent().setData(result));
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    // Decodes the source at most about 2048 px on its longer side.
    private Bitmap loadBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 2048) {
                options.inSampleSize *= 2;
            }
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Uri saveClip(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows the bitmap through a matrix the user moves and scales, with a frame (the view width
     * less a margin, 4:3) in the middle; the image never scales below covering the frame.
     */
    static class ClipView extends View {
        private final Matrix matrix = new Matrix();
        private final Paint maskPaint = new Paint();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF frame = new RectF();
        private final ScaleGestureDetector scaleDetector;
        private Bitmap bitmap;
        private float lastX;
        private float lastY;

        ClipView(Context context) {
            super(context);
            maskPaint.setColor(0x99000000);
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    keepFrameCovered();
                    invalidate();
                    return true;
                }
            });
        }

        void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            fitToFrame();
            invalidate();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            float margin = 24 * getResources().getDisplayMetrics().density;
            float frameWidth = Math.max(1, w - 2 * margin);
            float frameHeight = Math.min(frameWidth * 3 / 4, Math.max(1, h - 2 * margin));
            frame.set((w - frameWidth) / 2, (h - frameHeight) / 2, (w + frameWidth) / 2, (h + frameHeight) / 2);
            fitToFrame();
        }

        private void fitToFrame() {
            if (bitmap == null || frame.isEmpty()) {
                return;
            }
            float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
        }

        // Scales up and moves back so the image always fills the frame.
        private void keepFrameCovered() {
            RectF shown = shownRect();
            if (shown.width() < frame.width() || shown.height() < frame.height()) {
                float scale = Math.max(frame.width() / shown.width(), frame.height() / shown.height());
                matrix.postScale(scale, scale, frame.centerX(), frame.centerY());
                shown = shownRect();
            }
            float dx = 0;
            float dy = 0;
            if (shown.left > frame.left) dx = frame.left - shown.left;
            if (shown.right < frame.right) dx = frame.right - shown.right;
            if (shown.top > frame.top) dy = frame.top - shown.top;
            if (shown.bottom < frame.bottom) dy = frame.bottom - shown.bottom;
            matrix.postTranslate(dx, dy);
        }

        private RectF shownRect() {
            RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(rect);
            return rect;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (bitmap == null) {
                return false;
            }
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                        matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                        keepFrameCovered();
                        invalidate();
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // The remaining finger takes over the drag without a jump.
                    int index = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(index);
                    lastY = event.getY(index);
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap == null) {
                return;
            }
            canvas.drawBitmap(bitmap, matrix, null);
            Path mask = new Path();
            mask.setFillType(Path.FillType.EVEN_ODD);
            mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            mask.addRect(frame, Path.Direction.CW);
            canvas.drawPath(mask, maskPaint);
            canvas.drawRect(frame, framePaint);
        }

        /**
         * The bitmap pixels under the frame, at the source resolution.
         */
        Bitmap clip() {
            if (bitmap == null || frame.isEmpty()) {
                return null;
            }
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            RectF source = new RectF(frame);
            inverse.mapRect(source);
            int left = Math.max(0, Math.round(source.left));
            int top = Math.max(0, Math.round(source.top));
            int width = Math.min(bitmap.getWidth() - left, Math.round(source.width()));
            int height = Math.min(bitmap.getHeight() - top, Math.round(source.height()));
            if (width <= 0 || height <= 0) {
                return null;
            }
            return Bitmap.createBitmap(bitmap, left, top, width, height);
        }
    }
}
