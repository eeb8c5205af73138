package com.zenvizo.utils;

/**
 * Prices as shown: thousands grouped, two decimals.
 */
public class PriceFormatUtil {
    public static String getPrice(String price) {
        return BigDecimalHelp.decimalFormat(price);
    }
}
