/*
 * Records finger strokes as a signature on a transparent bitmap the size of the view. While the
 * finger is down, the stroke lives in mPath and onDraw draws it over the bitmap; when the finger
 * lifts, the stroke is painted into the bitmap through mCanvas. onSizeChanged creates or rescales
 * the bitmap, clear wipes it and save writes it out. The bitmap exists only once the view has a
 * non-zero size, so strokes lifted before then are not kept and save writes nothing.
 */
package com.brarito.person.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指轨迹画在一张与控件同大的透明位图上，可清空，可保存为 PNG 文件。
 */
public class SignatureView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.DITHER_FLAG);
    /**
     * The stroke being drawn; it is copied into mBitmap when the finger lifts.
     */
    private final Path mPath = new Path();
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private float mLastX;
    private float mLastY;
    /**
     * True once anything has been drawn since creation or the last clear.
     */
    private boolean mIsSign;

    public SignatureView(Context context) {
        super(context);
        init();
    }

    public SignatureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignatureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 8dp wide; at density 2 that is 16 px.
        mPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // The caller resizes this view after layout; what was already signed is scaled into the
        // new bitmap.
        Bitmap old = mBitmap;
        // ARGB_8888 keeps an alpha channel, so untouched pixels stay transparent in the saved PNG.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        if (old != null) {
            // Width and height are stretched separately, so the signature's aspect ratio follows
            // the new view size.
            mCanvas.drawBitmap(Bitmap.createScaledBitmap(old, w, h, true), 0, 0, mBitmapPaint);
            old.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            // Committed strokes are drawn first and the stroke in progress on top of them.
            canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the parent from scrolling away while the user signs.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.reset();
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Smooths the stroke with a curve through the midpoint of each pair of points.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                // Moving from (0,0) to (10,4) gives a curve that ends at (5,2); the rest of the
                // way is covered by the next move or by lineTo when the finger lifts.
                mLastX = x;
                mLastY = y;
                mIsSign = true;
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                // mCanvas is null until the view has been sized, and in that case the stroke is
                // not kept.
                if (mCanvas != null) {
                    // A tap without moving still leaves a dot.
                    mCanvas.drawPoint(x, y, mPaint);
                    mCanvas.drawPath(mPath, mPaint);
                }
                // Once the stroke is committed, the path is emptied so onDraw does not draw it
                // twice.
                mPath.reset();
                mIsSign = true;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            // A cancelled gesture discards the stroke in progress and leaves the bitmap as it is.
            case MotionEvent.ACTION_CANCEL:
                mPath.reset();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                return super.onTouchEvent(event);
        }
        // Returning true, ACTION_DOWN included, keeps the rest of the gesture coming to this view.
        invalidate();
        return true;
    }

    /**
     * 是否已签名
     */
    public boolean isSign() {
        return mIsSign;
    }

    /**
     * 清空签名
     */
    public void clear() {
        mPath.reset();
        if (mCanvas != null) {
            // CLEAR mode sets every pixel to fully transparent; an ordinary draw of a transparent
            // color would leave the pixels unchanged.
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        mIsSign = false;
        invalidate();
    }

    /**
     * 把签名保存为 PNG（透明背景），写到 path；写失败只打印异常，path 处可能没有文件。
     */
    public void save(String path) {
        // Before the first sizing there is no bitmap, so no file is written.
        if (mBitmap == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
