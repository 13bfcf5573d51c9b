// Stand-in for the haibin CalendarView library's WeekBar (not served by any registry): the row of
// weekday names above the month grid. A subclass fills it with its own children; CalendarView tells
// it the week start and each selected day.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        // This stub starts with no children. The library's WeekBar inflates a default row of
        // weekday names.
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * Called when a day is selected.
     *
     * @param weekStart 1 Sunday, 2 Monday, 7 Saturday
     */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /**
     * Called when the first day of the week is set.
     *
     * @param weekStart 1 Sunday, 2 Monday, 7 Saturday
     */
    protected void onWeekStartChange(int weekStart) {
    }

    /**
     * Index (0-6) of the calendar's weekday in a bar that begins on weekStart.
     */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        // 0 Sunday ... 6 Saturday
        int week = date.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        if (weekStart == CalendarView.WEEK_START_WITH_SUN) {
            return week;
        }
        if (weekStart == CalendarView.WEEK_START_WITH_MON) {
            return week == 0 ? 6 : week - 1;
        }
        return week == 6 ? 0 : week + 1;
    }
}
