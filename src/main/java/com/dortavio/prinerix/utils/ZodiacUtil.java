package com.dortavio.prinerix.utils;

import android.text.TextUtils;

/**
 * Western star sign of a birthday in "yyyy-MM-dd" form; "" when it can't be read.
 */
public class ZodiacUtil {

    public static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    /**
     * Day of each month (January first) on which the next sign starts.
     */
    public static final int[] START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static String getZodiac(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return "";
        }
        String[] parts = birthday.trim().split("-");
        if (parts.length < 3) {
            return "";
        }
        int month;
        int day;
        try {
            month = Integer.parseInt(parts[1]);
            day = Integer.parseInt(parts[2].length() > 2 ? parts[2].substring(0, 2) : parts[2]);
        } catch (NumberFormatException e) {
            return "";
        }
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return "";
        }
        // SIGNS[month - 1] is the sign that ends in this month; from the start day on it is the
        // next one.
        int index = day < START_DAYS[month - 1] ? month - 1 : month % 12;
        return SIGNS[index];
    }
}
