package com.jalvevex.hongxin.util;

import java.text.DecimalFormat;

/**
 * Number formatting.
 */
public class RegexUtil {

    /**
     * Formats the number with a DecimalFormat pattern such as "0.00"; null counts as 0.
     */
    public static String numberFormat(String pattern, Double number) {
        // For example, "0.00" turns 3.5 into "3.50". The default locale picks the decimal
        // separator.
        return new DecimalFormat(pattern).format(number == null ? 0 : number);
    }
}
