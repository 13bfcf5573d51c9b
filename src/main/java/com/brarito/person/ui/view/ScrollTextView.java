package com.brarito.person.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 滚动公告：单行文字在控件内循环横向滚动，文字完全移出一侧后从另一侧重新进入。
 */
public class ScrollTextView extends AppCompatTextView {

    /**
     * 每次刷新移动的像素，负数向左滚动，正数向右滚动，0 不滚动
     */
    private int mSpeed = -1;
    /**
     * Left edge of the text, relative to the left padding.
     */
    private float mOffsetX;
    /**
     * False until the first draw, so the text starts at the edge it scrolls in from.
     */
    private boolean mStarted;

    /**
     * About 60 redraws per second, so a speed of -1 moves the text roughly 60 px per second.
     */
    private static final long FRAME_DELAY = 16;

    public ScrollTextView(Context context) {
        super(context);
        init();
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
    }

    /**
     * 设置滚动速度
     *
     * @param speed 每帧移动的像素，负数向左，正数向右
     */
    public void setSpeed(int speed) {
        this.mSpeed = speed;
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // New text scrolls in from the edge again.
        mStarted = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        if (text == null || text.length() == 0) {
            return;
        }
        String content = text.toString();
        Paint paint = getPaint();
        // Taken from the current text color so color state changes show on the next frame.
        paint.setColor(getCurrentTextColor());
        float textWidth = paint.measureText(content);
        // Offsets are measured inside the padding; this is the width the text travels across.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();

        if (!mStarted) {
            mStarted = true;
            // Leftward text enters from the right edge and rightward text from the left edge.
            mOffsetX = mSpeed < 0 ? viewWidth : (mSpeed > 0 ? -textWidth : 0);
        }

        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centers the font box vertically. E.g. height 100, no padding, top -30, bottom 8: (100 -
        // 38) / 2 + 30 = 61.
        float baseline = getPaddingTop()
                + (getHeight() - getPaddingTop() - getPaddingBottom() - (fm.bottom - fm.top)) / 2f - fm.top;
        canvas.save();
        // Text outside the padding is cut off, so it slides out at the inner edges rather than the
        // view's edges.
        canvas.clipRect(getPaddingLeft(), 0, getWidth() - getPaddingRight(), getHeight());
        canvas.drawText(content, getPaddingLeft() + mOffsetX, baseline, paint);
        canvas.restore();

        if (mSpeed == 0) {
            return;
        }
        mOffsetX += mSpeed;
        // Wraps only once the text is fully out of sight: moving left, when its right edge (offset
        // + width) passes 0; moving right, when its left edge passes the view width.
        if (mSpeed < 0 && mOffsetX < -textWidth) {
            mOffsetX = viewWidth;
        } else if (mSpeed > 0 && mOffsetX > viewWidth) {
            mOffsetX = -textWidth;
        }
        // The redraw loop runs only while the speed is not 0; setSpeed invalidates, which starts
        // it again.
        postInvalidateDelayed(FRAME_DELAY);
    }
}
