// Stand-in for the haibin CalendarView library's MonthView (not served by any registry): draws the
// days of the month CalendarView shows, seven to a row, through the hooks a subclass implements,
// and turns a tap on a day into a selection.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public abstract class MonthView extends View {

    /**
     * Size of one day cell in pixels; set before onPreviewHook.
     */
    protected int mItemWidth;
    protected int mItemHeight;
    /**
     * Text baseline measured from the top of a cell.
     */
    protected float mTextBaseLine;
    /**
     * Paint for the selected day.
     */
    protected Paint mSelectedPaint = new Paint();

    private final Paint mTextPaint = new Paint();

    /**
     * The calendar this view belongs to; set by CalendarView.
     */
    CalendarView mCalendarView;

    public MonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x80CFCFCF);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(14 * density);
    }

    /**
     * Called before each drawing pass, once the cell size is known.
     */
    protected abstract void onPreviewHook();

    /**
     * Draws the selected-day background.
     *
     * @return true to have onDrawScheme draw the scheme mark of this day as well
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /**
     * Draws the mark of a day that has a scheme.
     */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /**
     * Draws the day number.
     */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = mCalendarView == null ? 0 : mCalendarView.visibleRowCount();
        int itemHeight = mCalendarView == null ? 0 : mCalendarView.itemHeight();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * itemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCalendarView == null) {
            return;
        }
        updateItemSize();
        onPreviewHook();

        Calendar[] cells = mCalendarView.monthCells();
        int firstRow = mCalendarView.firstVisibleRow();
        int rows = mCalendarView.visibleRowCount();
        Calendar selected = mCalendarView.getSelectedCalendar();
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < 7; column++) {
                Calendar calendar = cells[(firstRow + row) * 7 + column];
                if (calendar == null) {
                    continue;
                }
                int x = column * mItemWidth;
                int y = row * mItemHeight;
                boolean hasScheme = calendar.hasScheme();
                boolean isSelected = calendar.isSameDay(selected);
                boolean drawScheme = !isSelected;
                if (isSelected) {
                    drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme);
                }
                if (hasScheme && drawScheme) {
                    onDrawScheme(canvas, calendar, x, y);
                }
                onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
            }
        }
    }

    private void updateItemSize() {
        mItemWidth = getWidth() / 7;
        mItemHeight = mCalendarView.itemHeight();
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCalendarView == null) {
            return super.onTouchEvent(event);
        }
        updateItemSize();
        if (mItemWidth == 0 || mItemHeight == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = Math.min(6, (int) (event.getX() / mItemWidth));
            int row = (int) (event.getY() / mItemHeight);
            if (column >= 0 && row >= 0 && row < mCalendarView.visibleRowCount()) {
                Calendar calendar = mCalendarView.monthCells()[(mCalendarView.firstVisibleRow() + row) * 7 + column];
                if (calendar != null) {
                    mCalendarView.onDayClick(calendar);
                }
            }
            performClick();
        }
        return true;
    }
}
