/*
 * Converts NV21 camera frames to ARGB_8888 bitmaps with RenderScript's YUV-to-RGB intrinsic. The
 * constructor creates the RenderScript context and the script. The first nv21ToBitmap call sizes
 * the input and output allocations from its frame, and later calls reuse them, so every frame must
 * have the same dimensions and byte length.
 */
package com.brarito.person.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

/**
 * NV21格式转成bitmap
 */
public class NV21ToBitmap {
    private RenderScript rs;
    private ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic;
    private Type.Builder yuvType, rgbaType;
    private Allocation in, out;

    //需要传入context对象
    public NV21ToBitmap(Context context) {
        rs = RenderScript.create(context);
        yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
    }

    public Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
        if (yuvType == null) {
            // The input is a flat byte buffer of the frame's length, e.g. 640 × 480 × 3 / 2 =
            // 460800 bytes for a 640×480 NV21 frame. The output holds one RGBA pixel for each of
            // width × height.
            yuvType = new Type.Builder(rs, Element.U8(rs)).setX(nv21.length);
            in = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);

            rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height);
            out = Allocation.createTyped(rs, rgbaType.create(), Allocation.USAGE_SCRIPT);
        }

        in.copyFrom(nv21);

        yuvToRgbIntrinsic.setInput(in);
        yuvToRgbIntrinsic.forEach(out);
        // A new bitmap is made on each call and belongs to the caller. The in and out allocations
        // are shared, so calls should not overlap.
        Bitmap bmpout = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.copyTo(bmpout);
        return bmpout;
    }

}
