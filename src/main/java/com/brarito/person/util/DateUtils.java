package com.brarito.person.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。The server sends dates as "yyyy-MM-dd", times as "HH:mm:ss" and date-times as
 * "yyyy-MM-dd HH:mm:ss" (some settings as "yyyy-MM-dd HH:mm"); the screens show them shortened
 * ("yyyy-MM-dd HH:mm", "MM-dd HH:mm", "HH:mm") and with "." in place of "-" (replaceTag).
 * All conversions use the device's time zone.
 */
public class DateUtils {

    private static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    private static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    private static final String YYYY_MM_DD = "yyyy-MM-dd";
    private static final String YYYYMMDD = "yyyyMMdd";
    private static final String MM_DD_HH_MM = "MM-dd HH:mm";
    private static final String HH_MM = "HH:mm";

    /**
     * Date-time patterns tried in turn by parse, longest first, so seconds are kept when present
     * and a plain date still parses (as its midnight).
     */
    private static final String[] PARSE_PATTERNS = {YYYY_MM_DD_HH_MM_SS, YYYY_MM_DD_HH_MM, YYYY_MM_DD};

    /**
     * 30 * 60 * 1000 = 1,800,000 ms.
     */
    private static final long HALF_HOUR = 30 * 60 * 1000L;

    /**
     * Milliseconds of a date-time such as "2020-01-02 08:30:00", "2020-01-02 08:30" or
     * "2020-01-02"; 0 when the text is empty or none of these.
     */
    public static long getNumer(String dateTime) {
        Date date = parse(dateTime);
        // 0 also means unreadable, so callers cannot tell it apart from the epoch itself.
        return date == null ? 0 : date.getTime();
    }

    /**
     * Milliseconds of a "yyyy-MM-dd" date at midnight; 0 when it cannot be read.
     */
    public static long getNumer2(String date) {
        if (isEmpty(date)) {
            return 0;
        }
        try {
            // Parsing stops once the pattern is filled, so "2020-01-02 08:30" reads as that day's
            // midnight. Unlike parse, the text is not trimmed.
            return new SimpleDateFormat(YYYY_MM_DD, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The day offset days after the given date (before it when negative), as "yyyy-MM-dd", e.g.
     * ("2020-01-31", 1) gives "2020-02-01". The time part of a date-time is dropped; "" when the
     * date cannot be read.
     */
    public static String getOffsetDay(String date, int offset) {
        Date day = parse(date);
        if (day == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        // Calendar carries over into months and years, so 2020-03-01 with -1 gives "2020-02-29".
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return format(calendar.getTime(), YYYY_MM_DD);
    }

    /**
     * Today's date, e.g. "2020-05-18".
     */
    public static String getNowyyyyMMdd() {
        return format(new Date(), YYYY_MM_DD);
    }

    /**
     * Today moved by the given number of years, as "yyyy-MM-dd" (the range ends of the day
     * pickers).
     */
    public static String getNowyyyyMMddYear(int year) {
        return format(nowOffsetYear(year), YYYY_MM_DD);
    }

    /**
     * Now moved by the given number of years, as "yyyy-MM-dd HH:mm" (the range ends and the start
     * value of the date-time pickers).
     */
    public static String getNowyyyyMMddHHmm50Year(int year) {
        return format(nowOffsetYear(year), YYYY_MM_DD_HH_MM);
    }

    /**
     * The date of a date-time, e.g. "2020-09-15 13:46:38" gives "2020-09-15"; "" when it cannot be
     * read.
     */
    public static String getyyyyMMdd(String dateTime) {
        return reformat(dateTime, YYYY_MM_DD);
    }

    /**
     * A date-time without seconds, e.g. "2020-09-15 13:46:38" gives "2020-09-15 13:46" (one space
     * between date and time); "" when it cannot be read.
     */
    public static String getyyyyMMddHHmm(String dateTime) {
        return reformat(dateTime, YYYY_MM_DD_HH_MM);
    }

    /**
     * The date without separators, to follow a scheduling name, e.g. "2020-09-15" gives
     * "20200915"; "" when it cannot be read.
     */
    public static String getyyyyMMddStr(String date) {
        return reformat(date, YYYYMMDD);
    }

    /**
     * Month, day and time of a date-time, e.g. "2020-09-15 13:46:38" gives "09-15 13:46"; "" when
     * it cannot be read.
     */
    public static String getMMddHHmm(String dateTime) {
        return reformat(dateTime, MM_DD_HH_MM);
    }

    /**
     * Hours and minutes of a time, e.g. "19:50:03" gives "19:50"; "" when it cannot be read.
     */
    public static String getHHmm(String time) {
        if (isEmpty(time)) {
            return "";
        }
        try {
            // Parsing stops after the minutes, so "19:50:03" reads as 19:50 and the seconds are
            // dropped.
            return format(new SimpleDateFormat(HH_MM, Locale.getDefault()).parse(time), HH_MM);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * A period cut to whole days: "2019-09-19~2020-09-18", or the day alone when both ends fall
     * on the same day.
     */
    public static String getCutSameDay(String start, String end) {
        String startDay = getyyyyMMdd(start);
        String endDay = getyyyyMMdd(end);
        // If both ends are unreadable, "" equals "" and the result is "". If only one is
        // unreadable, the result is like "2020-09-15~".
        if (startDay.equals(endDay)) {
            return startDay;
        }
        return startDay + "~" + endDay;
    }

    /**
     * Shows dates with "." in place of "-", e.g. "2020-09-15 13:46" becomes "2020.09.15 13:46".
     */
    public static String replaceTag(String text) {
        // Null gives "", so a view never shows "null".
        if (text == null) {
            return "";
        }
        return text.replace("-", ".");
    }

    public static String getFormatTime(String pattern, long time) {
        // Uses the device locale and time zone. An invalid pattern throws
        // IllegalArgumentException.
        return format(new Date(time), pattern);
    }

    /**
     * The time rounded down to the half hour, as "yyyy-MM-dd HH:mm", e.g. 10:44:59 gives "10:30".
     */
    public static String getPreHalfNow(long time) {
        return format(new Date(floorHalfHour(time)), YYYY_MM_DD_HH_MM);
    }

    /**
     * The time rounded up to the half hour, as "yyyy-MM-dd HH:mm", e.g. 10:30:01 gives "11:00"; a
     * time exactly on the half hour stays as it is.
     */
    public static String getAfterHalfNow(long time) {
        long floor = floorHalfHour(time);
        // Only a time past the mark moves up. 10:30:00.000 stays 10:30, while 10:30:00.001 gives
        // 11:00.
        return format(new Date(floor < time ? floor + HALF_HOUR : floor), YYYY_MM_DD_HH_MM);
    }

    /**
     * Formats the time with the pattern; the text is read back with the same pattern, so the
     * result is at the pattern's precision.
     */
    public static String longToString(long time, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = format.parse(format.format(new Date(time)));
        return format.format(date);
    }

    /**
     * Milliseconds of the text read with the pattern; text that does not fit (an empty string,
     * for example) throws ParseException.
     */
    public static long stringToLong(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
    }

    private static Date nowOffsetYear(int year) {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day, so 2020-02-29 plus one year gives 2021-02-28.
        calendar.add(Calendar.YEAR, year);
        return calendar.getTime();
    }

    private static long floorHalfHour(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // In device time, minutes 0-29 go to :00 and 30-59 go to :30. For example, 10:44:59.999
        // becomes 10:30:00.000.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) < 30 ? 0 : 30);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static String reformat(String dateTime, String pattern) {
        Date date = parse(dateTime);
        // Gives "" for unreadable input, never null, so results can be concatenated directly.
        return date == null ? "" : format(date, pattern);
    }

    private static Date parse(String dateTime) {
        if (isEmpty(dateTime)) {
            return null;
        }
        // The order matters. "2020-01-02" fails the two longer patterns because no space follows
        // the date, and it falls through to yyyy-MM-dd.
        for (String pattern : PARSE_PATTERNS) {
            try {
                // SimpleDateFormat is lenient here, so a month like 13 rolls into the next year
                // instead of failing.
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateTime.trim());
            } catch (ParseException e) {
                // try the next, shorter pattern
            }
        }
        return null;
    }

    private static String format(Date date, String pattern) {
        // A new formatter on each call, because SimpleDateFormat keeps state between calls and is
        // not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static boolean isEmpty(String text) {
        // Text of only spaces counts as empty.
        return text == null || text.trim().length() == 0;
    }
}
