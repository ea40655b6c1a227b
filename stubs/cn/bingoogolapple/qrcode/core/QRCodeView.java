// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.QRCodeView.
// The scanner view is a camera device: this stand-in is a plain view that draws the scan frame
// once it is shown and finds no code. With no camera on the device, startCamera tells the
// delegate onScanQRCodeOpenCameraError.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    protected Delegate mDelegate;
    private boolean scanRectShown;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens the back camera; reports onScanQRCodeOpenCameraError when the device has none. */
    public void startCamera() {
        PackageManager pm = getContext().getPackageManager();
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    /** Closes the camera that startCamera opened; this stand-in holds none. */
    public void stopCamera() {
    }

    public void showScanRect() {
        scanRectShown = true;
        invalidate();
    }

    /** Starts looking for a QR code in the preview; there is no preview here, so none is found. */
    public void startSpot() {
    }

    public void stopSpot() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!scanRectShown) {
            return;
        }
        float side = Math.min(getWidth(), getHeight()) * 0.65f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        canvas.drawRect(left, top, left + side, top + side, framePaint);
    }

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
