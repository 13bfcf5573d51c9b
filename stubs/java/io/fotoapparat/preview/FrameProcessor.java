// Stand-in for the Fotoapparat camera library's FrameProcessor (not served by any registry):
// receives the preview frames of a started camera.
package io.fotoapparat.preview;

public interface FrameProcessor {

    void process(Frame frame);
}
