package com.brarito.person.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日滚轮选择器（嵌在布局里使用）：initData 给出可选范围，show 滚到指定日期，
 * 每次滚动后把选中的日期按 "yyyy-MM-dd" 回调给 ResultHandler。
 * 范围外的日期不可选：滚到起止年份（月份）时，月（日）的可选范围随之收窄。
 */
public class CustomDatePicker extends LinearLayout {

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    /**
     * Suffix shown after each column's value, indexed by the level constants above.
     */
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    /**
     * Columns in order year, month, day, hour, minute. Hour and minute are hidden unless
     * showSpecificTime(true) is set by CustomDatePicketNoMonth.
     */
    private final NumberPicker[] pickers = new NumberPicker[5];
    /**
     * Range ends as {year, month (1-12), day, hour, minute}.
     */
    private int[] startValues = {1970, 1, 1, 0, 0};
    private int[] endValues = {2099, 12, 31, 23, 59};
    private ResultHandler handler;
    /**
     * setRange applies this again after every range change, because changing a NumberPicker's
     * bounds can reset its wrap setting.
     */
    private boolean isLoop = true;
    private boolean showTime;

    public CustomDatePicker(Context context) {
        super(context);
        init(context);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < pickers.length; i++) {
            // A final copy of the index, so each listener knows which column changed.
            final int level = i;
            NumberPicker picker = new NumberPicker(context);
            // Typing into the wheel is turned off; values are only chosen by scrolling.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                // A change in one column can narrow the columns after it, e.g. moving to the
                // range's last year caps the months at the end month.
                updateRanges(level + 1);
                if (handler != null) {
                    handler.handle(getTime());
                }
            });
            if (i >= HOUR) {
                picker.setVisibility(View.GONE);
            }
            // Equal weights split the width evenly among the visible columns. GONE columns take no
            // space.
            addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            pickers[i] = picker;
        }
        // Until initData runs, the range is 1970-01-01 00:00 to 2099-12-31 23:59. The year range
        // must exist before updateRanges reads the year.
        setRange(YEAR, startValues[YEAR], endValues[YEAR]);
        updateRanges(MONTH);
    }

    /**
     * 是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        for (NumberPicker picker : pickers) {
            picker.setWrapSelectorWheel(isLoop);
        }
    }

    /**
     * 初始化可选范围
     *
     * @param handler   滚动后的回调，可为 null
     * @param startDate 最早可选，"yyyy-MM-dd" 或 "yyyy-MM-dd HH:mm"
     * @param endDate   最晚可选，格式同上
     */
    public void initData(ResultHandler handler, String startDate, String endDate) {
        this.handler = handler;
        startValues = parse(startDate);
        endValues = parse(endDate);
        setRange(YEAR, startValues[YEAR], endValues[YEAR]);
        // The wheels start at the range's first moment. For example, a start of "2020-03-15" shows
        // 2020年 03月 15日.
        setValues(startValues);
    }

    /**
     * 滚到指定日期，超出范围的取最近的一端；不触发回调。
     */
    public void show(String time) {
        int[] values = parse(time);
        // All five fields are compared, so a date-only string counts as 00:00 of that day.
        if (compare(values, startValues) < 0) {
            values = startValues;
        } else if (compare(values, endValues) > 0) {
            values = endValues;
        }
        // NumberPicker.setValue does not notify the change listener, which is why show reports
        // nothing.
        setValues(values);
    }

    /**
     * Shows or hides the hour and minute columns, which also decides whether getTime includes
     * the time part.
     */
    void showSpecificTime(boolean show) {
        this.showTime = show;
        pickers[HOUR].setVisibility(show ? View.VISIBLE : View.GONE);
        pickers[MINUTE].setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 当前选中："yyyy-MM-dd"，显示时分时为 "yyyy-MM-dd HH:mm"
     */
    String getTime() {
        String date = String.format(Locale.getDefault(), "%04d-%02d-%02d",
                pickers[YEAR].getValue(), pickers[MONTH].getValue(), pickers[DAY].getValue());
        if (!showTime) {
            return date;
        }
        return date + String.format(Locale.getDefault(), " %02d:%02d",
                pickers[HOUR].getValue(), pickers[MINUTE].getValue());
    }

    private void setValues(int[] values) {
        pickers[YEAR].setValue(values[YEAR]);
        // Each column's range is rebuilt from the values just set above it, before its own value
        // is set. setValue cannot land outside the current range, so day 31 stays valid only once
        // the month allows it.
        for (int level = MONTH; level <= MINUTE; level++) {
            updateRanges(level);
            pickers[level].setValue(values[level]);
        }
    }

    /**
     * Recomputes the range of every column from fromLevel on, from the values above it. A column
     * is bounded by the range's start (end) only while all columns above it equal the start
     * (end).
     */
    private void updateRanges(int fromLevel) {
        // The year range is fixed by initData, so level 0 is never recomputed. A fromLevel of 5 (a
        // minute change) runs no pass at all.
        for (int level = Math.max(fromLevel, MONTH); level <= MINUTE; level++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int i = 0; i < level; i++) {
                int value = pickers[i].getValue();
                atStart &= value == startValues[i];
                atEnd &= value == endValues[i];
            }
            // For example, with start 2020-03-15 and year 2020, months begin at 3. At 2020-04,
            // days begin at 1 again.
            int min = atStart ? startValues[level] : minOf(level);
            int max = atEnd ? endValues[level] : maxOf(level);
            setRange(level, min, max);
        }
    }

    private int minOf(int level) {
        return level == MONTH || level == DAY ? 1 : 0;
    }

    private int maxOf(int level) {
        switch (level) {
            case MONTH:
                return 12;
            case DAY:
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                // Calendar months are 0-based, hence the minus one. For example, 2024-02 gives 29
                // days and 2023-02 gives 28.
                calendar.set(pickers[YEAR].getValue(), pickers[MONTH].getValue() - 1, 1);
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case HOUR:
                return 23;
            default:
                return 59;
        }
    }

    /**
     * The displayed labels are cleared first, because NumberPicker reads them by index and a
     * shorter label array than the new range would fail.
     */
    private void setRange(int level, int min, int max) {
        NumberPicker picker = pickers[level];
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // For example, min 3 and max 12 gives 10 labels, 03月 to 12月.
        String[] labels = new String[max - min + 1];
        for (int i = 0; i < labels.length; i++) {
            // Years are not zero-padded. Other columns use two digits.
            labels[i] = (level == YEAR ? String.valueOf(min + i)
                    : String.format(Locale.getDefault(), "%02d", min + i)) + UNITS[level];
        }
        picker.setDisplayedValues(labels);
        // Reapplied because the new bounds may have reset wrapping.
        picker.setWrapSelectorWheel(isLoop);
    }

    /**
     * Reads the numbers of "yyyy-MM-dd", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss" in order;
     * missing hour and minute count as 0.
     */
    private static int[] parse(String time) {
        // "2020-03-15 08:30" gives 2020, 3, 15, 8, 30, and seconds past the fifth number are
        // ignored. A null string, an empty one or one starting with a non-digit fails here or in
        // parseInt.
        String[] parts = time.trim().split("[^0-9]+");
        // Defaults when parts are missing: "2020" alone means 2020-01-01 00:00.
        int[] values = {0, 1, 1, 0, 0};
        for (int i = 0; i < parts.length && i < values.length; i++) {
            values[i] = Integer.parseInt(parts[i]);
        }
        return values;
    }

    /**
     * Field-by-field order from year to minute. Both arrays must have five entries.
     */
    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Called after every scroll change with the value of getTime.
     */
    public interface ResultHandler {
        void handle(String time);
    }
}
