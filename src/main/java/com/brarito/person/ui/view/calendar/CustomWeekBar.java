/*
 * Week-header row for the calendar library. It inflates its day-name views into itself, relabels
 * them when the first day of the week changes, and marks the selected date's column as selected.
 * getWeekString maps a column to an entry of a string array: weekStart 1 uses the array in order,
 * 2 shifts it one place forward, and any other value shifts it one place back.
 */
package com.brarito.person.ui.view.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.brarito.person.R;

public class CustomWeekBar extends WeekBar {
    private int mPreSelectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(0xFFFFFFFF);
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // mPreSelectedIndex starts at 0, so the first call clears child 0. Clearing the previous
        // column before setting the new one leaves only the current column marked.
        getChildAt(mPreSelectedIndex).setSelected(false);
        int currentSelectedIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(currentSelectedIndex).setSelected(true);
        mPreSelectedIndex = currentSelectedIndex;
    }

    /**
     * 星期栏数据更新
     *
     * @param weekStart 周起始：周日、周一、周六
     */
    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child inflated from custom_week_bar must be a TextView, or this cast throws.
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(i, weekStart));
        }
    }

    /**
     * 返回对应的星期值
     *
     * @param i           索引 0-6
     * @param weekStart   周起始：周日、周一、周六
     */
    private String getWeekString(int i, int weekStart) {
        String[] mStringArray = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        if (weekStart == 1) {
            return mStringArray[i];
        } else if (weekStart == 2) {
            // With weekStart 2, column 6 wraps to index 0, and column 0 reads index 1.
            if (i == 6) {
                return mStringArray[0];
            } else {
                return mStringArray[i + 1];
            }
        }
        // For other weekStart values, column 0 reads index 6 and column 3 reads index 2.
        return i == 0 ? mStringArray[6] : mStringArray[i - 1];
    }
}
