/*
 * Throttles camera preview frames and counts the faces in them, reporting each decoded image and
 * its face count to a listener. A Builder from with(context) sets the listener, and build creates
 * the processor. The camera side then calls process for each frame, which drops the frame while
 * stopped or within 600 ms of the last accepted one. Accepted frames go from NV21 bytes to a JPEG,
 * then to an RGB_565 Bitmap, then to android.media.FaceDetector on an io thread. onFacesDetected
 * is delivered on the main thread.
 */
package com.brarito.person.service.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.FaceDetector;
import android.os.Handler;
import android.os.Looper;

import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

/**
 * 帧处理
 */

public class WcFaceDetectorProcessor implements FrameProcessor {
    private static Handler MAIN_THREAD_HANDLER = new Handler(Looper.getMainLooper());
    public CompositeDisposable mDisposables;

    private final OnFacesDetectedListener listener;

    /**
     * Set through setStop; while true, every frame is dropped.
     */
    private boolean isStop;

    /**
     * Wall-clock milliseconds of the last frame let through, zero until the first frame arrives.
     */
    private long lastTime;

    private WcFaceDetectorProcessor(Builder builder) {
        this.listener = builder.listener;
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public boolean isStop() {
        return isStop;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to the no-op NULL listener, so build works even if listener is never called.
         */
        private OnFacesDetectedListener listener = OnFacesDetectedListener.NULL;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder listener(OnFacesDetectedListener listener) {
            // A null argument also falls back to NULL, so process can call the listener without a
            // null check.
            this.listener = listener == null
                    ? OnFacesDetectedListener.NULL
                    : listener;
            return this;
        }

        public WcFaceDetectorProcessor build() {
            return new WcFaceDetectorProcessor(this);
        }
    }

    @Override
    public void process(final Frame frame) {
        // A stopped processor returns before touching lastTime, so after a restart the 600 ms gate
        // still counts from the last accepted frame.
        if (isStop) {
            return;
        }
        // The first frame only starts the clock: lastTime becomes now, the check below sees a gap
        // of 0, and the frame is dropped.
        if (0 == lastTime) {
            lastTime = System.currentTimeMillis();
        }
        // Frames that pass are at least 600 ms apart: with lastTime 1000, a frame at 1400 is
        // dropped, and one at 1600 passes and moves lastTime to 1600.
        if (System.currentTimeMillis() - lastTime < 600) {
            return;
        }
        lastTime = System.currentTimeMillis();
        // Each passing frame gets its own Flowable that emits at most one entity; decoding and
        // detection run on an io thread and the listener runs on the main thread.
        Flowable.create(new FlowableOnSubscribe<FaceDetectorEntity>() {
            @Override
            public void subscribe(FlowableEmitter<FaceDetectorEntity> e) throws Exception {
                Resolution size = frame.getSize();
                byte[] image = frame.getImage();
                FaceDetectorEntity entity = new FaceDetectorEntity();
                // Wraps the raw preview bytes as NV21 at the frame's size, with null strides
                // meaning default row strides.
                YuvImage yuvimage = new YuvImage(
                        image,
                        ImageFormat.NV21,
                        size.width,
                        size.height,
                        null);
                if (image != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Compresses the whole frame to JPEG at quality 50, then decodes it back into
                    // a Bitmap the detector can read.
                    yuvimage.compressToJpeg(new Rect(0, 0, size.width, size.height), 50, baos);
                    byte[] rawImage = baos.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // android.media.FaceDetector only accepts RGB_565 bitmaps, so the decode
                    // requests that config.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length, options);

                    long timestamp = System.currentTimeMillis();
                    // If decoding fails, nothing is emitted and the listener is not called for
                    // this frame.
                    if (bitmap == null) {
                        return;
                    }
                    // Looks for up to 10 faces; findFaces fills the array and returns how many it
                    // found, so count ranges from 0 to 10.
                    FaceDetector faceDetector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), 10);
                    FaceDetector.Face[] facesArray = new FaceDetector.Face[10];
                    int count = faceDetector.findFaces(bitmap, facesArray);
                    entity.setCount(count);
                    // The bitmap reaches the listener together with the count even when no face
                    // was found.
                    entity.setBitmap(bitmap);
                    e.onNext(entity);
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FaceDetectorEntity>() {
                    @Override
                    public void accept(FaceDetectorEntity faceDetectorEntity) throws Exception {
                        listener.onFacesDetected(faceDetectorEntity.getBitmap(),faceDetectorEntity.getCount());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A frame that cannot be analysed is dropped.
                    }
                });
    }

    // 人脸识别
    public interface OnFacesDetectedListener {
        void onFacesDetected(Bitmap bitmap, int count);

        /**
         * No-op listener used whenever none is given.
         */
        OnFacesDetectedListener NULL = new OnFacesDetectedListener() {
            @Override
            public void onFacesDetected(Bitmap bitmap, int count) {

            }
        };
    }
}
