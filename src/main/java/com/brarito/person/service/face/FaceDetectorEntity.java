package com.brarito.person.service.face;

import android.graphics.Bitmap;

/**
 * One analysed camera frame: the decoded bitmap and the number of faces found in it.
 */
public class FaceDetectorEntity {
    private Bitmap bitmap;
    /**
     * Stays 0 until setCount is called, which reads the same as a frame with no faces.
     */
    private int count;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
