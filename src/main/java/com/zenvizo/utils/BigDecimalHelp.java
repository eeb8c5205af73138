/*
 * Formats numbers as text with two decimal places through DecimalFormat, parsing input as double
 * rather than BigDecimal. The string overloads return "" for null or empty input.
 */
package com.zenvizo.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class BigDecimalHelp {
    /**
     * 格式化数字
     */
    public static String decimalFormat(String data) {
        // TextUtils.isEmpty covers both null and "", so neither is parsed; any other non-numeric
        // text makes Double.parseDouble throw NumberFormatException.
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        double value = Double.parseDouble(data);
        // Groups the integer part in threes with the default locale's symbols, so "1234567.5"
        // gives "1,234,567.50". Rounding is DecimalFormat's default HALF_EVEN, so "0.125" gives
        // "0.12".
        DecimalFormat decimalFormat = new DecimalFormat("##,##0.00");
        return decimalFormat.format(value);
    }

    /**
     * 保留两位小数
     */
    public static String numberFormat(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        double value = Double.parseDouble(data);
        // No grouping here: "1234.5" gives "1234.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(value);
    }

    /**
     * Same pattern for a double that is already parsed, with no empty check needed.
     */
    public static String numberFormat(double data) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(data);
    }
}
