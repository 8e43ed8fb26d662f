/*
 * Rounds a double or float to a given number of decimal places using a BigDecimal rounding-mode
 * constant.
 */
package com.drarivan.ys.wisdom.industry.utils;

import java.math.BigDecimal;

public class RoundUtil {

    public static double round(double value, int scale, int roundingMode) {

        BigDecimal db = BigDecimal.valueOf(value);

        return db.setScale(scale, roundingMode).doubleValue();

    }

    public static float round(float value, int scale, int roundingMode) {

        // Float.toString gives the short decimal form, so 2.675f rounds from 2.675 rather than
        // from its binary value.
        BigDecimal db = new BigDecimal(Float.toString(value));

        float ret = db.setScale(scale, roundingMode).floatValue();

        return ret;
    }
}
