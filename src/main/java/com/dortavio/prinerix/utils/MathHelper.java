package com.dortavio.prinerix.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic through BigDecimal, so sums such as 0.1 + 0.2 and like counts kept as text
 * come out exact. Divisions carry DEF_DIV_SCALE places; a zero divisor gives 0.
 */
public class MathHelper {

    public static final int DEF_DIV_SCALE = 10;

    /**
     * The number a text holds; empty or non-numeric text counts as 0.
     */
    public static BigDecimal toDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }


    public static double addStringsAsDouble(String v1, String v2) {
        return toDecimal(v1).add(toDecimal(v2)).doubleValue();
    }

    public static double subtractStrings(String v1, String v2) {
        return toDecimal(v1).subtract(toDecimal(v2)).doubleValue();
    }

    public static double multiplyDouble(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double divideDoubleScaled(double v1, double v2, int scale) {
        if (v2 == 0) {
            return 0;
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double divideDouble(double v1, double v2) {
        return divideDoubleScaled(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * v rounded half up to scale decimal places.
     */
    public static double scaleDouble(double v, int scale) {
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The number a text holds, rounded half up to 2 places.
     */
    public static double toScaledDouble(String value) {
        return toDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
