/*
 * Turns a past Date into a short Chinese "time ago" label by measuring the gap from the current
 * clock and picking a bucket. The buckets are seconds, minutes under 45 minutes, hours under a
 * day, 昨天 under two days, and otherwise a MM-dd date. The millisTo helpers use whole-unit integer
 * division and chain into each other, each dividing the previous unit.
 */
package com.dortavio.prinerix.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeCountUtil {
    /**
     * Millisecond lengths of fixed calendar units; a week is 7 of the 24-hour days.
     */
    public static final long MILLIS_PER_MINUTE = 60 * 1000L;
    public static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
    public static final long MILLIS_PER_WEEK = 7 * MILLIS_PER_DAY;

    public static final String SUFFIX_SECONDS_AGO = "秒前";
    public static final String SUFFIX_MINUTES_AGO = "分钟前";
    public static final String SUFFIX_HOURS_AGO = "小时前";
    public static final String SUFFIX_DAYS_AGO = "天前";

    public static final String SUFFIX_MONTHS_AGO = "月前";
    public static final String SUFFIX_YEARS_AGO = "年前";

    /**
     * Instance form that simply defers to the static formatTimeAgo.
     */
    public String timeAgo(Date ts) {
        return formatTimeAgo(ts);
    }

    public static String formatTimeAgo(Date date) {
        // A date in the future gives a negative difference, which lands in the first branch and is
        // clamped to 1 second.
        long dateDiff = new Date().getTime() - date.getTime();
        long secondsAgo = millisToSeconds(dateDiff);

        if (dateDiff < MILLIS_PER_MINUTE) {
            if (secondsAgo <= 0)
                secondsAgo = 1;

            return secondsAgo + SUFFIX_SECONDS_AGO;
        } else if (dateDiff < 45 * 60 * 1000) { // 45 minutes * 60 sec * 1000
            // For example, 90,000 ms is past the one-minute bucket, and 90 / 60 truncates to 1,
            // giving "1分钟前".
            long minutesAgo = millisToMinutes(dateDiff);

            if (minutesAgo <= 0)
                minutesAgo = 1;

            return minutesAgo + SUFFIX_MINUTES_AGO;
        } else if (dateDiff < 24 * 60 * 60 * 1000) { // 24 hours * 60 minutes * 60 secs * 1000
            // At 45 to 59 minutes, whole hours truncate to 0 and are clamped to 1. For example, 50
            // minutes gives "1小时前".
            long hoursAgo = millisToHours(dateDiff);
            if (hoursAgo <= 0)
                hoursAgo = 1;
            return hoursAgo + SUFFIX_HOURS_AGO;
        } else if (dateDiff < 48 * 60 * 60 * 1000L) { // 48 hours * 60 minutes * 60 secs * 1000
            return "昨天";
        } else {
            // Uses the default locale and time zone and drops the year, so dates from different
            // years can look alike.
            return new SimpleDateFormat("MM-dd").format(date);
        }
    }

    public static long millisToSeconds(long dateDiff) {
        long secondsDiff = dateDiff / 1000;
        return secondsDiff;
    }

    public static long millisToMinutes(long dateDiff) {
        return millisToSeconds(dateDiff) / 60;
    }

    public static long millisToHours(long dateDiff) {
        return millisToMinutes(dateDiff) / 60;
    }

    public static long millisToDays(long dateDiff) {
        return millisToHours(dateDiff) / 24;
    }

    public static long millisToMonths(long dateDiff) {
        // A month is counted as 30 days and a year, below, as 365 days, with no calendar
        // awareness.
        return millisToDays(dateDiff) / 30;
    }

    public static long millisToYears(long dateDiff) {
        return millisToDays(dateDiff) / 365;
    }

}
