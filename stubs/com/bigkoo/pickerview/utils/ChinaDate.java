// Stand-in for Android-PickerView's ChinaDate (lunar calendar helper), computed with ICU's
// ChineseCalendar: the methods the tree's lunar wheel listeners call (leapMonth, leapDays,
// monthDays, getMonths, getLunarDays).
package com.bigkoo.pickerview.utils;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;

import java.util.ArrayList;
import java.util.Calendar;

public class ChinaDate {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** A calendar on day 1 of the given lunar month; leap picks the leap month of that number. */
    private static ChineseCalendar lunar(int year, int month, boolean leap) {
        ChineseCalendar c = new ChineseCalendar();
        GregorianCalendar g = new GregorianCalendar(year, Calendar.JUNE, 1);
        c.setTimeInMillis(g.getTimeInMillis());
        int eraYear = c.get(ChineseCalendar.EXTENDED_YEAR);
        c.clear();
        c.set(ChineseCalendar.EXTENDED_YEAR, eraYear);
        c.set(ChineseCalendar.MONTH, month - 1);
        c.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
        c.set(ChineseCalendar.DAY_OF_MONTH, 1);
        return c;
    }

    /** The leap month of the lunar year (1-12), or 0. */
    public static int leapMonth(int year) {
        for (int m = 1; m <= 12; m++) {
            ChineseCalendar c = lunar(year, m, true);
            if (c.get(ChineseCalendar.IS_LEAP_MONTH) == 1 && c.get(ChineseCalendar.MONTH) == m - 1) {
                return m;
            }
        }
        return 0;
    }

    /** Days in the leap month of the year, or 0. */
    public static int leapDays(int year) {
        int leap = leapMonth(year);
        return leap == 0 ? 0 : lunar(year, leap, true).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    /** Days in lunar month (1-12) of the year. */
    public static int monthDays(int year, int month) {
        return lunar(year, month, false).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    /** Month names of the year, the leap month after its namesake. */
    public static ArrayList<String> getMonths(int year) {
        ArrayList<String> list = new ArrayList<>();
        int leap = leapMonth(year);
        for (int m = 1; m <= 12; m++) {
            list.add(MONTHS[m - 1] + "月");
            if (m == leap) {
                list.add("闰" + MONTHS[m - 1] + "月");
            }
        }
        return list;
    }

    /** Day names 初一 .. for a month of the given length. */
    public static ArrayList<String> getLunarDays(int days) {
        ArrayList<String> list = new ArrayList<>();
        for (int d = 1; d <= days; d++) {
            if (d == 10) {
                list.add("初十");
            } else if (d == 20) {
                list.add("二十");
            } else if (d == 30) {
                list.add("三十");
            } else {
                list.add(TENS[d / 10] + DIGITS[d % 10]);
            }
        }
        return list;
    }
}
