package com.dortavio.prinerix.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dortavio.prinerix.uilogic.LogicLanguage;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 🔢 Number and Time Format Utility Class
 * <p>
 * Provides various number parsing, formatting and time conversion utility methods
 * All methods can be called directly without instantiation as all are static methods
 * <p>
 * Main features:
 * 1️⃣ Safe parsing convenience methods
 * 2️⃣ Number validation (integer/decimal)
 * 3️⃣ Decimal precision processing
 * 4️⃣ Time/Distance formatting
 * 5️⃣ Random number generation
 */
public final class NumberUtil {

    /**
     * 🔒 RandomInt: Generate random integer
     *
     * @param max 🔝 Maximum value boundary
     * @return 🎲 Returns random integer in range [0, max)
     */
    public static int randomInt(int max) {
        // A new Random is created on every call. nextInt throws IllegalArgumentException when max
        // is zero or negative.
        Random rd = new Random();
        return rd.nextInt(max);
    }

    // 🚀 Safe parsing convenience methods

    /**
     * ✅ Safe parsing of integer, return default value on failure
     *
     * @param value 需要解析的字符串
     * @param def   解析失败时的默认值
     * @return 解析成功的整数或默认值
     */
    public static int parseIntOrDefault(String value, int def) {
        // Null and "" both return def. Overflow such as "2147483648" also returns def, because
        // parseInt throws NumberFormatException for it.
        if (value == null || value.length() == 0) {
            return def;
        } else {
            int result = def;
            try {
                result = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                result = def;
            }
            return result;
        }
    }

    /**
     * ✅ Safe parsing of long integer, return default value on failure
     *
     * @param value 需要解析的字符串
     * @param def   解析失败时的默认值
     * @return 解析成功的长整数或默认值
     */
    public static long parseLongOrDefault(String value, long def) {
        // "" is not checked here, but parseLong throws NumberFormatException for it, so it still
        // returns def.
        if (value == null) {
            return def;
        }
        long result = def;
        try {
            result = Long.parseLong(value);
        } catch (NumberFormatException e) {
            result = def;
        }
        return result;
    }

    /**
     * ✅ Safety resolution of floating-point numbers, return default value on failure
     *
     * @param value 需要解析的字符串
     * @param def   解析失败时的默认值
     * @return 解析成功的浮点数或默认值
     */
    public static float parseFloatOrDefault(String value, float def) {
        if (value == null) {
            return def;
        }
        float result = def;
        try {
            // Unlike the int and long parsers, parseFloat trims surrounding whitespace and accepts
            // "NaN", "Infinity" and a trailing f or d suffix.
            result = Float.parseFloat(value);
        } catch (NumberFormatException e) {
            result = def;
        }
        return result;
    }

    /**
     * ✅ Safe resolution of double precision floating-point numbers, return default value on failure
     *
     * @param value 需要解析的字符串
     * @param def   解析失败时的默认值
     * @return 解析成功的双精度浮点数或默认值
     */
    public static double parseDoubleOrDefault(String value, double def) {
        if (value == null) {
            return def;
        }
        double result = def;
        try {
            result = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            result = def;
        }
        return result;
    }

    /**
     * ✅ A convenient way to safely parse integers, return 0 on failure
     *
     * @param value 需要解析的字符串
     * @return 解析成功的整数或0
     */
    public static int parseIntOrZero(String value) {
        return parseIntOrDefault(value, 0);
    }

    /**
     * ✅ A convenience method for safely parsing long integers, returning 0 on failure
     *
     * @param value 需要解析的字符串
     * @return 解析成功的长整数或0
     */
    public static long parseLongOrZero(String value) {
        return parseLongOrDefault(value, 0);
    }

    /**
     * ✅ A convenience method for safely parsing floating-point numbers, which returns 0.0f on failure
     *
     * @param value 需要解析的字符串
     * @return 解析成功的浮点数或0.0f
     */
    public static float parseFloatOrZero(String value) {
        return parseFloatOrDefault(value, 0.0f);
    }

    /**
     * ✅ A convenience method for safely parsing double precision floating-point numbers, which returns 0.0d on failure
     *
     * @param value 需要解析的字符串
     * @return 解析成功的双精度浮点数或0.0d
     */
    public static double parseDoubleOrZero(String value) {
        return parseDoubleOrDefault(value, 0.0d);
    }

    /**
     * ✅ Parse decimal strings into BigDecimal, return null for null strings
     *
     * @param string 需要解析的字符串
     * @return BigDecimal 对象，如果 string 为 null 则返回 null
     * @throws NumberFormatException if the string is empty or not a valid number
     */
    public static BigDecimal parseBigDecimalOrNull(String string) {
        if (string == null) {
            return null;
        }
        // Null returns null, but an empty string throws. Callers must handle both outcomes.
        if (TextUtils.isEmpty(string)) {
            throw new NumberFormatException("A blank string is not a valid number");
        }
        return new BigDecimal(string);
    }

    /**
     * ✅ Parse integer strings into BigInteger, return null for null strings
     *
     * @param string 需要解析的字符串
     * @return BigInteger 对象，如果 string 为 null 则返回 null
     */
    public static BigInteger parseBigIntegerOrNull(String string) {
        // Only null is tolerated. Any other invalid text throws NumberFormatException instead of
        // returning null.
        return string == null ? null : new BigInteger(string);
    }

    /**
     * ✅ Safely parse null or parse to Double object
     *
     * @param string 需要解析的字符串
     * @return Double 对象，如果 string 为 null 则返回 null
     */
    public static Double parseDoubleOrNull(String string) {
        return string == null ? null : Double.valueOf(string);
    }

    /**
     * ✅ Parse floating-point strings and return null for null strings
     *
     * @param string 需要解析的字符串
     * @return Float 对象，如果 string 为 null 则返回 null
     */
    public static Float parseFloatOrNull(String string) {
        return string == null ? null : Float.valueOf(string);
    }

    /**
     * ✅ Parse integer strings and return null for null strings
     *
     * @param string 需要解析的字符串
     * @return Integer 对象，如果 string 为 null 则返回 null
     */
    public static Integer decodeInteger(String string) {
        // Integer.decode reads "0x" and "#" as hex and a leading 0 as octal, so "010" gives 8, not
        // 10.
        return string == null ? null : Integer.decode(string);
    }

    /**
     * ✅ Parsing of long integer strings, returning null for null strings
     *
     * @param string 需要解析的字符串
     * @return Long 对象，如果 string 为 null 则返回 null
     */
    public static Long parseLongOrNull(String string) {
        return string == null ? null : Long.valueOf(string);
    }


    /**
     * ✅ Validate strings if are integers
     *
     * @param value 需要验证的字符串
     * @return true 如果字符串是任何长度的有效整数（以或-不带-）
     */
    public static boolean isInteger(String value) {
        // matches() requires the whole string to match. A leading "+" is rejected, unlike
        // isDecimal. Any digit count passes, even beyond int range. A null value throws.
        Pattern pattern = Pattern.compile("^-?[0-9]+");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();

    }

    /**
     * -------------------------------------------------------------------------------------------------------
     * 🔍 Decimal format verification and processing method:
     * - IsDecimal: Check if string is decimal format (supports + and -)
     * -------------------------------------------------------------------------------------------------------
     */
    public static boolean isDecimal(String value) {
        // "1." and ".5" are rejected, as is exponent notation.
        return Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$").matcher(value).matches();
    }

    /**
     * Adds one unit of the last decimal place to the number and formats it with up to 11 decimal places
     *
     * @param value decimal number string
     * @return formatted decimal string
     */
    public static String formatDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        int exponent = 0;
        double term1 = 1;
        int dot = value.indexOf(".");
        if (dot == -1) {
            exponent = 0;
        } else {
            // The exponent is the number of digits after the dot, and term1 is one unit in that
            // place. Example: "1.25" gives exponent 4 - 1 - 1 = 2 and term1 0.01. Without a dot,
            // term1 stays 1, so "5" is stepped to 6.
            exponent = value.length() - dot - 1;
            term1 = 1f / Math.pow(10, exponent);
        }
        // ENGLISH symbols keep '.' as the separator on every device locale. The pattern has no
        // grouping and drops trailing zeros, up to 11 fraction digits.
        DecimalFormat myformat = new DecimalFormat("###################.###########", new DecimalFormatSymbols(java.util.Locale.ENGLISH));
        value = myformat.format(MathHelper.scaleDouble(MathHelper.addStringsAsDouble(value, Double.toString(term1)), exponent));
        if (value.endsWith(".0")) {
            value = value.substring(0, value.length() - 2);
        }

        return value;
    }

    /**
     * Subtracts one unit of the last decimal place from the number and formats it with up to 11 decimal places
     *
     * @param value decimal number string
     * @return formatted decimal string
     */
    public static String formatDecimalPrecise(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        // Only the exact string "0" is short-circuited, so it is never stepped down to -1.
        if (value.equals("0")) {
            return "0";
        }
        int exponent = 0;
        double term1 = 1;
        int dot = value.indexOf(".");
        if (dot == -1) {
            exponent = 0;
        } else {
            exponent = value.length() - dot - 1;
            term1 = 1f / Math.pow(10, exponent);
        }
        DecimalFormat myformat = new DecimalFormat("###################.###########", new DecimalFormatSymbols(java.util.Locale.ENGLISH));
        value = myformat.format(MathHelper.scaleDouble(MathHelper.subtractStrings(value, Double.toString(term1)), exponent));
        if (value.endsWith(".0")) {
            value = value.substring(0, value.length() - 2);
        }

        return value;
    }

    // Format distance
    public static String formatDistance(double distance /*In km*/) {
        String distanceStr = "";
        // Under 1 km the value is shown in whole metres: 0.5 gives "500m". Negative input also
        // takes this branch.
        if (distance < 1) {
            double myDistance = MathHelper.multiplyDouble(distance, 1000d);
            distanceStr = NumberUtil.decimalFormatForPlaces(0).format(myDistance) + "m";   // Ex: 500m
        } else {
            // Place -1 hits the default pattern, so trailing zeros vanish: 4.80 gives "4.8km", 5.0
            // gives "5km".
            distanceStr = decimalFormatForPlaces(-1).format(MathHelper.scaleDouble(distance, 1)) + "km"; // Ex: 4.8km
        }
        return distanceStr;
    }

    /**
     * Places 0 to 10 give exactly that many fraction digits with at least one integer digit. Any
     * other value falls back to up to 11 digits with zeros dropped. Each call returns a new
     * instance.
     */
    public static DecimalFormat decimalFormatForPlaces(int place) {
        DecimalFormat format;
        switch (place) {
            case 0:
                format = new DecimalFormat("###################", new DecimalFormatSymbols(java.util.Locale.ENGLISH));
                break;
            case 1:
                format = new DecimalFormat("##0.0", new DecimalFormatSymbols(java.util.Locale.ENGLISH));
                break;
            case 2:
                format = new DecimalFormat("##0.00", new DecimalFormatSymbols(java.util.Locale.ENGLISH));
                break;
            case 3:
                format = new DecimalFormat("##0.000", new DecimalFormatSymbols(java.util.Locale.ENGLISH));
                break;
            case 4:
                format = new DecimalFormat("##0.0000", new DecimalFormatSymbols(java.util.Locale.ENGLISH));
                break;
            case 5:
                format = new DecimalFormat("##0.00000", new DecimalFormatSymbols(java.util.Locale.ENGLISH));
                break;
            case 6:
                format = new DecimalFormat("##0.000000", new DecimalFormatSymbols(java.util.Locale.ENGLISH));
                break;
            case 7:
                format = new DecimalFormat("##0.0000000", new DecimalFormatSymbols(java.util.Locale.ENGLISH));
                break;
            case 8:
                format = new DecimalFormat("##0.00000000", new DecimalFormatSymbols(java.util.Locale.ENGLISH));
                break;
            case 9:
                format = new DecimalFormat("##0.000000000", new DecimalFormatSymbols(java.util.Locale.ENGLISH));
                break;
            case 10:
                format = new DecimalFormat("##0.0000000000", new DecimalFormatSymbols(java.util.Locale.ENGLISH));
                break;
            default:
                format = new DecimalFormat("###################.###########", new DecimalFormatSymbols(java.util.Locale.ENGLISH));
                break;
        }
        return format;
    }

    // Format time
    public static String formatDurationText(int duration /*In seconds*/, int priority) {
        String formatTimerText = "";
        if (duration >= 86400) { // display day
            int days = (duration / 86400);
            int remain = duration % 86400;
            int hours = remain / 3600;
            remain = remain % 3600;
            int minutes = remain / 60;
            remain = remain % 60;
            int seconds = remain;
            if (priority == 0) {
                formatTimerText = days + "天" + hours + "时" + minutes + "分" + seconds + "秒";
            } else {
                formatTimerText = days + "天" + hours + "时" + minutes + "分";
            }
        } else if (duration >= 3600) {// > 60*60 // display hour
            int hours = duration / 3600;
            int remain = duration % 3600;
            int minutes = remain / 60;
            remain = remain % 60;
            int seconds = remain;

            if (priority == 0) {
                formatTimerText = hours + "时" + minutes + "分" + seconds + "秒";
            } else {
                formatTimerText = hours + "时" + minutes + "分";
            }
        } else if (duration >= 60) {// > 60 // display minute
            int minutes = duration / 60;
            int seconds = duration % 60;
            formatTimerText = minutes + "分" + seconds + "秒";
        } else {// display second
            formatTimerText = duration + "秒";
        }

        return formatTimerText;
    }

    // Format remaining time
    public static String formatCountdown(int duration /*In seconds*/, int priority) {
        // priority 0 uses colon form with minutes and seconds zero-padded but hours not. Example:
        // 3725 gives "1:02:05". Under a minute, the seconds are padded: 5 gives "05秒".
        String formatTimerText = "";
        if (duration >= 86400) { // display day
            int days = (duration / 86400);
            int remain = duration % 86400;
            int hours = remain / 3600;
            remain = remain % 3600;
            int minutes = remain / 60;
            remain = remain % 60;
            int seconds = remain;

            if (priority == 0) {
                formatTimerText = days + "天" + hours + ":" + (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds + "";
            } else {
                formatTimerText = days + "天" + hours + "时" + minutes + "分";
            }
        } else if (duration >= 3600) {// > 60*60 // display hour
            int hours = duration / 3600;
            int remain = duration % 3600;
            int minutes = remain / 60;
            remain = remain % 60;
            int seconds = remain;

            if (priority == 0) {
                formatTimerText = hours + ":" + (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds + "";
            } else {
                formatTimerText = hours + "时" + minutes + "分";
            }
        } else if (duration >= 60) {// > 60 // display minute
            int minutes = duration / 60;
            int seconds = duration % 60;
            formatTimerText = minutes + ":" + (seconds < 10 ? "0" : "") + seconds + "";
        } else {// display second
            formatTimerText = (duration < 10 ? "0" : "") + duration + "秒";
        }

        return formatTimerText;
    }

    // Format remaining time (Coarse)
    public static String formatDurationCoarse(int duration /*In seconds*/) {
        // Only the largest unit is shown, truncated: 7199 gives "1小时". Anything under 60 s,
        // including zero or negative, shows "1分钟".
        String formatTimerText = "";
        if (duration >= 86400) { // display day
            int days = (duration / 86400);
            int remain = duration % 86400;
            int hours = remain / 3600;
            remain = remain % 3600;
            int minutes = remain / 60;
            remain = remain % 60;
            int seconds = remain;

            formatTimerText = days + "天";

        } else if (duration >= 3600) {// > 60*60 // display hour
            int hours = duration / 3600;
            int remain = duration % 3600;
            int minutes = remain / 60;
            remain = remain % 60;
            int seconds = remain;

            formatTimerText = hours + "小时";
        } else if (duration >= 60) {// > 60 // display minute
            int minutes = duration / 60;
            int seconds = duration % 60;
            formatTimerText = minutes + "分钟";
        } else {// display second
            formatTimerText = "1分钟";
        }

        return formatTimerText;
    }

    // Format single count
    public static String formatCompactCount(Context context, DecimalFormat formatDetail, double count) {
        // The "##0.00" pattern always shows two decimals, so 1500 in the non-Chinese branch gives
        // "1.50K".
        DecimalFormat format = new DecimalFormat("##0.00", new DecimalFormatSymbols(java.util.Locale.ENGLISH));

        String formatCount = "";
        if (LogicLanguage.isChinese(context)) {
            if (count >= 100000000) {
                formatCount = format.format(MathHelper.divideDoubleScaled(count, 100000000, 2)) + "亿";
            } else if (count > 10000) {
                formatCount = format.format(MathHelper.divideDoubleScaled(count, 10000, 2)) + "万";
            } else {
                formatCount = formatDetail.format(count);
            }
        } else {
            if (count >= 1000000) {
                formatCount = format.format(MathHelper.divideDoubleScaled(count, 1000000, 2)) + "M";
            } else if (count > 1000) {
                formatCount = format.format(MathHelper.divideDoubleScaled(count, 1000, 2)) + "K";
            } else {
                formatCount = formatDetail.format(count);
            }
        }

        return formatCount;
    }
}
