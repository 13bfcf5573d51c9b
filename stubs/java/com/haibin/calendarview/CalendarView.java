// Stand-in for the haibin CalendarView library's CalendarView (not served by any registry): a week
// bar above a month grid. It shows one month (or, shrunk by CalendarLayout, the week of the selected
// day), keeps the selected day and the scheme days, and tells its listeners about selections, month
// changes and month/week view changes.
//
// The month grid and week bar classes come from two plain attributes, read by name whatever their
// namespace:
//   month_view    = full class name of a MonthView subclass with a (Context) constructor (required)
//   week_bar_view = full class name of a WeekBar subclass with a (Context) constructor (optional)
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    static final int WEEK_START_WITH_SUN = 1;
    static final int WEEK_START_WITH_MON = 2;

    /**
     * The year range is fixed in this stub. The library reads it from the min_year and max_year
     * attributes.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;

    /**
     * The week start is fixed to Sunday in this stub. The library takes it from a layout
     * attribute, which can start the week on Sunday, Monday or Saturday.
     */
    private final int mWeekStart = WEEK_START_WITH_SUN;
    private final int mItemHeight;
    private final WeekBar mWeekBar;
    private final MonthView mMonthView;

    private int mShowYear;
    private int mShowMonth;
    private Calendar mSelectedCalendar;
    private boolean mMonthMode = true;
    private Map<String, Calendar> mSchemeDates = new HashMap<>();

    private OnCalendarSelectListener mCalendarSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnViewChangeListener mViewChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mItemHeight = (int) (56 * context.getResources().getDisplayMetrics().density + 0.5f);

        String monthViewClass = attributeByName(attrs, "month_view");
        String weekBarClass = attributeByName(attrs, "week_bar_view");
        // month_view is required in this stub. The library falls back to its default month view
        // when the attribute is absent.
        if (monthViewClass == null) {
            throw new IllegalStateException("CalendarView needs the month_view attribute (a MonthView class name)");
        }
        mWeekBar = weekBarClass == null ? new WeekBar(context) : (WeekBar) newView(weekBarClass, context);
        mMonthView = (MonthView) newView(monthViewClass, context);
        mMonthView.mCalendarView = this;
        addView(mWeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mSelectedCalendar = today();
        mShowYear = mSelectedCalendar.getYear();
        mShowMonth = mSelectedCalendar.getMonth();
        mWeekBar.onWeekStartChange(mWeekStart);
        mWeekBar.onDateSelected(mSelectedCalendar, mWeekStart, false);
    }

    private static String attributeByName(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private static Object newView(String className, Context context) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CalendarView cannot create " + className, e);
        }
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return newCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mViewChangeListener = listener;
    }

    /**
     * Days to mark, keyed by Calendar.toString(); replaces the previous marks.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates = schemeDates == null ? new HashMap<>() : new HashMap<>(schemeDates);
        mMonthView.invalidate();
    }

    public Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    /**
     * Next month (month view) or next week (week view).
     */
    public void scrollToNext() {
        if (mMonthMode) {
            showMonth(mShowMonth == 12 ? mShowYear + 1 : mShowYear, mShowMonth == 12 ? 1 : mShowMonth + 1);
        } else {
            moveWeek(7);
        }
    }

    /**
     * Previous month (month view) or previous week (week view).
     */
    public void scrollToPre() {
        if (mMonthMode) {
            showMonth(mShowMonth == 1 ? mShowYear - 1 : mShowYear, mShowMonth == 1 ? 12 : mShowMonth - 1);
        } else {
            moveWeek(-7);
        }
    }

    /**
     * Shows another month and selects today in the current month, otherwise its 1st.
     */
    private void showMonth(int year, int month) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        Calendar now = today();
        Calendar selected = now.getYear() == year && now.getMonth() == month ? now : newCalendar(year, month, 1);
        setShownMonth(year, month);
        select(selected, false);
    }

    private void moveWeek(int days) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth() - 1, mSelectedCalendar.getDay());
        date.add(java.util.Calendar.DAY_OF_MONTH, days);
        Calendar target = newCalendar(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                date.get(java.util.Calendar.DAY_OF_MONTH));
        if (target.getYear() < MIN_YEAR || target.getYear() > MAX_YEAR) {
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarOutOfRange(target);
            }
            return;
        }
        if (target.getYear() != mShowYear || target.getMonth() != mShowMonth) {
            setShownMonth(target.getYear(), target.getMonth());
        }
        select(target, false);
    }

    private void setShownMonth(int year, int month) {
        mShowYear = year;
        mShowMonth = month;
        mMonthView.requestLayout();
        mMonthView.invalidate();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    /**
     * A tap on a day of the grid.
     */
    void onDayClick(Calendar calendar) {
        select(calendar, true);
    }

    private void select(Calendar calendar, boolean isClick) {
        Calendar scheme = mSchemeDates.get(calendar.toString());
        Calendar selected = newCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if (scheme != null) {
            for (Calendar.Scheme item : scheme.schemes()) {
                selected.addScheme(item);
            }
        }
        mSelectedCalendar = selected;
        mMonthView.requestLayout();
        mMonthView.invalidate();
        mWeekBar.onDateSelected(selected, mWeekStart, isClick);
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(selected, isClick);
        }
    }

    /**
     * Month view (true) or week view (false); called by CalendarLayout.
     */
    void setMonthMode(boolean monthMode) {
        if (mMonthMode == monthMode) {
            return;
        }
        mMonthMode = monthMode;
        mMonthView.requestLayout();
        mMonthView.invalidate();
        if (mViewChangeListener != null) {
            mViewChangeListener.onViewChange(monthMode);
        }
    }

    int itemHeight() {
        return mItemHeight;
    }

    /**
     * The shown month as rows of seven cells beginning on the week start; cells outside the month
     * are null, days with a scheme carry it.
     */
    Calendar[] monthCells() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mShowYear, mShowMonth - 1, 1);
        int offset = (first.get(java.util.Calendar.DAY_OF_WEEK) - mWeekStart + 7) % 7;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int rows = (offset + days + 6) / 7;
        Calendar[] cells = new Calendar[rows * 7];
        for (int day = 1; day <= days; day++) {
            Calendar calendar = newCalendar(mShowYear, mShowMonth, day);
            Calendar scheme = mSchemeDates.get(calendar.toString());
            if (scheme != null) {
                for (Calendar.Scheme item : scheme.schemes()) {
                    calendar.addScheme(item);
                }
            }
            cells[offset + day - 1] = calendar;
        }
        return cells;
    }

    /**
     * First row drawn: 0 in month view, the selected day's row in week view.
     */
    int firstVisibleRow() {
        if (mMonthMode) {
            return 0;
        }
        Calendar[] cells = monthCells();
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] != null && cells[i].isSameDay(mSelectedCalendar)) {
                return i / 7;
            }
        }
        return 0;
    }

    int visibleRowCount() {
        return mMonthMode ? monthCells().length / 7 : 1;
    }

    public interface OnCalendarSelectListener {
        /**
         * A day outside the supported years (1971-2055) was reached.
         */
        void onCalendarOutOfRange(Calendar calendar);

        /**
         * @param isClick true when the user tapped the day, false when it was selected by paging
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        /**
         * @param isMonthView true for the month view, false for the week view
         */
        void onViewChange(boolean isMonthView);
    }
}
