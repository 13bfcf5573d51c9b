// Stand-in for the Fotoapparat camera library's Frame (not served by any registry): one preview
// frame, its NV21 bytes and its size.
package io.fotoapparat.preview;

import io.fotoapparat.parameter.Resolution;

public class Frame {

    private final Resolution size;
    private final byte[] image;

    public Frame(Resolution size, byte[] image) {
        this.size = size;
        this.image = image;
    }

    public Resolution getSize() {
        return size;
    }

    /**
     * The frame in NV21 (width * height * 3 / 2 bytes).
     */
    public byte[] getImage() {
        return image;
    }
}
