/*
 * Draws a translucent dark overlay with a face-shaped hole centered in it. onMeasure caches the
 * measured size, and onDraw builds two ALPHA_8 bitmaps of that size: a filled rectangle and a
 * centered face mask. It then erases the mask out of the rectangle inside an offscreen layer. A
 * measure pass must run before drawing, since both bitmaps and the layer bounds come from the
 * cached size.
 */
package com.brarito.person.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.brarito.person.R;
import com.brarito.person.WCApplication;

/**
 * 半透明遮罩层，在上面挖出人脸形状的洞
 */
public class FrameLayoutWithHole extends View {
    /**
     * Copied on each measure pass; both bitmaps and the saved layer take their bounds from these
     * two fields.
     */
    private int measuredHeight;
    private int measuredWidth;

    public FrameLayoutWithHole(Context context) {
        super(context);
    }

    public FrameLayoutWithHole(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayoutWithHole(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap rectBitmap = createRectBitmap();
        Bitmap holeBitmap = createCircleBitmap();

        Paint paint = new Paint();
        paint.setFilterBitmap(false);
        // The offscreen layer confines DST_OUT to the overlay pixels, so the cutout does not also
        // erase what lies beneath this view.
        canvas.saveLayer(0, 0, measuredWidth, measuredHeight, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(rectBitmap, 0, 0, paint);
        // DST_OUT scales the rectangle's alpha by one minus the mask's alpha, so every opaque
        // pixel of the face image becomes a see-through hole.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(holeBitmap, 0, 0, paint);
        paint = new Paint();
        paint.setFilterBitmap(false);
        canvas.saveLayer(0, 0, measuredWidth, measuredHeight, null, Canvas.ALL_SAVE_FLAG);
        rectBitmap.recycle();
        holeBitmap.recycle();
        invalidate();
    }

    /**
     * 创建居中的人脸形状图像，用于挖洞
     */
    private Bitmap createCircleBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight,
                Bitmap.Config.ALPHA_8);
        // If the resource cannot be decoded, bm is null and the mask stays fully transparent, so
        // no hole is cut.
        Bitmap bm = BitmapFactory.decodeResource(WCApplication.getInstance().getResources(), R.mipmap.face);
        if (bm != null) {
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            int width = bm.getWidth();
            int height = bm.getHeight();
            // Centering offset, for example a 1080x1920 view and a 600x800 image give (240, 560);
            // an image larger than the view gets a negative offset and is clipped.
            int avgWidth = (int) ((measuredWidth - width) / 2.0f);
            int avgHeight = (int) ((measuredHeight - height) / 2.0f);
            canvas.drawBitmap(bm, avgWidth, avgHeight, paint);
        }
        return bitmap;
    }

    /**
     * 创建铺满的半透明矩形图像
     */
    private Bitmap createRectBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only the alpha of this color is kept in an ALPHA_8 bitmap, and the default black paint
        // in onDraw supplies the color.
        paint.setColor(Color.parseColor("#55000000"));
        RectF rectF = new RectF(0, 0, measuredWidth, measuredHeight);
        canvas.drawRect(rectF, paint);
        return bitmap;
    }
}
