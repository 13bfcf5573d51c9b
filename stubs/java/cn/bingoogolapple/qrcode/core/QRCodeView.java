// Stand-in for the BGA QRCode library's QRCodeView (not served by any registry; the served 1.1.x
// has a Delegate without onCameraAmbientBrightnessChanged): a camera-preview scanner view. There is
// no camera here: while the "camera" is started and spotting is on, pictures handed to
// scanPicture(Bitmap) are decoded with ZXing and a found text goes to the delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

public abstract class QRCodeView extends FrameLayout {

    private Delegate mDelegate;
    private boolean mCameraStarted;
    private boolean mSpotting;
    private boolean mFlashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        // Only sets a flag, unlike the library, which opens the camera and reports failure through
        // onScanQRCodeOpenCameraError; this stub never calls that.
        mCameraStarted = true;
    }

    /**
     * Stops spotting, turns the flashlight off and stops the camera.
     */
    public void stopCamera() {
        mSpotting = false;
        mFlashlightOn = false;
        mCameraStarted = false;
    }

    /**
     * Starts the camera if needed and begins looking for codes.
     */
    public void startSpotAndShowRect() {
        mCameraStarted = true;
        mSpotting = true;
    }

    public void stopSpot() {
        mSpotting = false;
    }

    public void openFlashlight() {
        // No light is switched on, unlike the library, which turns on the torch.
        mFlashlightOn = mCameraStarted;
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * Hands the view a picture as if the camera saw it (for runs without a camera). When the camera
     * is started, spotting is on and a delegate is set, the picture is decoded with ZXing; a found
     * text goes to Delegate.onScanQRCodeSuccess on the main thread (at once when called on it,
     * otherwise posted). Spotting stays on, as with a camera.
     *
     * @return the decoded text that was delivered, or null when nothing was delivered
     */
    public String scanPicture(Bitmap picture) {
        if (!mCameraStarted || !mSpotting || mDelegate == null) {
            return null;
        }
        final String result = QRCodeDecoder.syncDecodeQRCode(picture);
        if (result == null) {
            return null;
        }
        final Delegate delegate = mDelegate;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            delegate.onScanQRCodeSuccess(result);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> delegate.onScanQRCodeSuccess(result));
        }
        return result;
    }

    public interface Delegate {
        /**
         * A code was read.
         */
        void onScanQRCodeSuccess(String result);

        /**
         * The camera scene became dark (true) or light again (false).
         */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        /**
         * The camera could not be opened.
         */
        void onScanQRCodeOpenCameraError();
    }
}
