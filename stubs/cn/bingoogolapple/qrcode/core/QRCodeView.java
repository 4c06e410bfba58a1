// Device stand-in for BGAQRCode's QRCodeView (not served by Maven Central): there is no camera here.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Scanner view without a camera: the camera calls only keep the state and draw the scan frame.
 * A decoded text comes in through {@link #deliverDecodedText(String)}, a camera failure through
 * {@link #reportOpenCameraError()}.
 */
public abstract class QRCodeView extends FrameLayout {

    private final Paint mFramePaint = new Paint();
    private Delegate mDelegate;
    private boolean mCameraOpen;
    private boolean mSpotting;
    private boolean mShowScanRect;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        mFramePaint.setColor(Color.GREEN);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(4);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        mCameraOpen = true;
    }

    public void startSpot() {
        mSpotting = true;
    }

    public void showScanRect() {
        mShowScanRect = true;
        invalidate();
    }

    /** Closes the preview, stops recognition and hides the scan frame. */
    public void stopCamera() {
        mCameraOpen = false;
        mSpotting = false;
        mShowScanRect = false;
        invalidate();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * Stands in for the camera reading a code: the text reaches the delegate when the camera is
     * open and recognition is on. Returns whether it was delivered.
     */
    public boolean deliverDecodedText(String text) {
        if (!mCameraOpen || !mSpotting || mDelegate == null) return false;
        mDelegate.onScanQRCodeSuccess(text);
        return true;
    }

    /** Stands in for the camera failing to open. */
    public void reportOpenCameraError() {
        if (mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowScanRect) return;
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, mFramePaint);
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
