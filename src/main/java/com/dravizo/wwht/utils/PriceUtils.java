/*
 * Formats prices and discounts for display and checks whether a discount is worth showing.
 */
package com.dravizo.wwht.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class PriceUtils {

    /**
     * ¥ and two decimals, e.g. ¥199.00.
     */
    public static String formatPrice(float price) {
        // Locale.US keeps a dot as the decimal mark on every device; 0.5 gives ¥0.50.
        return String.format(Locale.US, "¥%.2f", price);
    }

    /**
     * A discount in 折 is a discount between 0 and 10, both left out: 10折 is the full price.
     */
    public static boolean isValidDiscount(float discount) {
        return discount > 0 && discount < 10;
    }

    /**
     * One decimal at most and no trailing zero: 8.5 gives 8.5, 8.0 gives 8.
     */
    public static String formatDiscount(float discount) {
        // Float.toString first gives the short decimal, so 8.15f becomes 8.15 rather than its
        // binary value. HALF_UP then yields 8.2.
        return new BigDecimal(Float.toString(discount)).setScale(1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
