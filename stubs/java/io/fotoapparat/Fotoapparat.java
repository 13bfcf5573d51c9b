// Stand-in for the Fotoapparat camera library's Fotoapparat (not served by any registry): a camera
// session. There is no real camera: a run feeds preview frames with the static
// Fotoapparat.feedFrame(byte[] nv21, int width, int height), and every started session hands each
// fed frame to its FrameProcessor on the calling thread.
package io.fotoapparat;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.selector.LensPositionSelector;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

public class Fotoapparat {

    private static final List<Fotoapparat> STARTED = new CopyOnWriteArrayList<>();

    private final FrameProcessor mFrameProcessor;

    private Fotoapparat(Builder builder) {
        // Only the frame processor is kept; the context, view, focus view, scale type and lens
        // given to the builder change nothing here, unlike the library.
        mFrameProcessor = builder.frameProcessor;
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    /**
     * Opens the camera; fed frames reach the frame processor until stop().
     */
    public void start() {
        if (!STARTED.contains(this)) {
            STARTED.add(this);
        }
    }

    public void stop() {
        STARTED.remove(this);
    }

    /**
     * Gives every started session a preview frame, as a camera would.
     *
     * @param nv21   the frame in NV21, width * height * 3 / 2 bytes
     * @param width  frame width in pixels
     * @param height frame height in pixels
     */
    public static void feedFrame(byte[] nv21, int width, int height) {
        Frame frame = new Frame(new Resolution(width, height), nv21);
        for (Fotoapparat fotoapparat : STARTED) {
            if (fotoapparat.mFrameProcessor != null) {
                fotoapparat.mFrameProcessor.process(frame);
            }
        }
    }

    public static class Builder {
        private CameraView cameraView;
        private FocusView focusView;
        private ScaleType scaleType = ScaleType.CenterCrop;
        private LensPositionSelector lensPosition;
        private FrameProcessor frameProcessor;

        Builder() {
        }

        public Builder into(CameraView cameraView) {
            this.cameraView = cameraView;
            return this;
        }

        public Builder focusView(FocusView focusView) {
            this.focusView = focusView;
            return this;
        }

        public Builder previewScaleType(ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder lensPosition(LensPositionSelector lensPosition) {
            this.lensPosition = lensPosition;
            return this;
        }

        public Builder frameProcessor(FrameProcessor frameProcessor) {
            this.frameProcessor = frameProcessor;
            return this;
        }

        public Fotoapparat build() {
            return new Fotoapparat(this);
        }
    }
}
