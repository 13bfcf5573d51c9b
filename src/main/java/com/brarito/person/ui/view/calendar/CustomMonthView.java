/*
 * Draws each day cell of a month grid for the com.haibin.calendarview library. The selected day
 * gets a filled circle with a horizontal color gradient behind it, and today gets an outline
 * circle when it is not selected. The day number is drawn in a color chosen by state: selected,
 * today, has a scheme, or plain. onPreviewHook sets the circle radius from the current cell size,
 * and both onDrawSelected and onDrawText use that radius. onDrawScheme draws nothing, so scheme
 * days stand out only by their text color.
 */
package com.brarito.person.ui.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.brarito.person.R;
import com.brarito.person.WCApplication;

public class CustomMonthView extends MonthView {

    /**
     * One paint draws every day number. Its color is changed before each draw, so it must be set
     * in every branch.
     */
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * 单点半径
     */
    private float mPointRadius;

    /**
     * Radius of the selected and today circles. It is recomputed in onPreviewHook.
     */
    private int mRadius;
    private Paint mCurrentDayPaint = new Paint();
    private float mCircleRadius;
    private int mPadding;

    public CustomMonthView(Context context) {
        super(context);
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setTextSize(dipToPx(getContext(), 16));
        mSchemeBasicPaint.setColor(WCApplication.getInstance().getWColor(R.color.c5));

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStrokeWidth(3);
        mCurrentDayPaint.setStyle(Paint.Style.STROKE);
        mCurrentDayPaint.setColor(WCApplication.getInstance().getWColor(R.color.c6));

        mCircleRadius = dipToPx(getContext(), 4);
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 2);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before the multiplication, giving a little under half of the
        // smaller side. For a 100 by 120 cell: 100 / 11 = 9, and 9 * 5 = 45.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
                                     boolean hasScheme) {
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;
        // Gradient coordinates are absolute canvas positions, so a new gradient spanning this
        // cell's x range is built for each selected cell. A single shared gradient would be
        // misplaced in other columns.
        LinearGradient linearGradient = new LinearGradient(x, y, x + mItemWidth, y, WCApplication.getInstance().getWColor(R.color.c5), WCApplication.getInstance().getWColor(R.color.c6), Shader.TileMode.CLAMP);
        mSelectedPaint.setAlpha(255);
        mSelectedPaint.setShader(linearGradient);
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;

        final int top = mItemHeight / 18;

        // The outline is skipped for a selected today, because the filled selection circle already
        // covers that cell.
        if (!isSelected && calendar.isCurrentDay()) {
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
        }

        if (isSelected) {
            mSchemeBasicPaint.setColor(WCApplication.getInstance().getWColor(R.color.white));
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + y,
                    mSchemeBasicPaint);
        } else if (calendar.isCurrentDay()) {
            mSchemeBasicPaint.setColor(WCApplication.getInstance().getWColor(R.color.c6));
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + y,
                    mSchemeBasicPaint);
        } else {
            if (hasScheme) {
                // Days with a scheme are told apart only by this color, because onDrawScheme draws
                // nothing.
                mSchemeBasicPaint.setColor(WCApplication.getInstance().getWColor(R.color.c2));
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        mTextBaseLine + y,
                        mSchemeBasicPaint);
            } else {
                mSchemeBasicPaint.setColor(WCApplication.getInstance().getWColor(R.color.c7));
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        mTextBaseLine + y,
                        mSchemeBasicPaint);
            }

        }

    }

    private static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.75, 4 dip is
        // 11.0 and becomes 11, and 2 dip is 5.5 and becomes 6.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
