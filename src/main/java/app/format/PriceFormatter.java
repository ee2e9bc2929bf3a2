/*
 * Static helpers turn doubles into display text through one rounding routine, format, which the
 * number and range helpers reuse. pickUnitPrice chooses which price applies from the member
 * status.
 */
package app.format;

import java.math.BigDecimal;

import app.util.MemberUtils;

/**
 * Text for prices and amounts: at most two decimals, without trailing zeros (12, 12.5, 12.05).
 */
public class PriceFormatter {

    /**
     * A price as shown in price labels, without a currency sign.
     */
    public static String format(double price) {
        // Rounds half up to two places, then drops zeros: 12.5 becomes 12.50, then 12.5. 100
        // becomes 100.00, then 1E+2, which toPlainString prints as 100.
        BigDecimal value = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        // Any value that rounds to zero, such as 0.004, returns plain 0.
        if (value.signum() == 0) {
            return "0";
        }
        return value.toPlainString();
    }

    /**
     * A count that may hold a fraction (e.g. half days), as shown next to its unit.
     */
    public static String formatNumber(double number) {
        return format(number);
    }

    /**
     * The span between two prices, lower first; one price when both are the same or one is unset.
     */
    public static String formatPriceRange(double price, double otherPrice) {
        // A value of zero or below counts as unset. For example, (30, 0) gives 30, (30, 30) gives
        // 30, (0, 25) gives 25 and (30, 20) gives 20-30.
        if (otherPrice <= 0 || otherPrice == price) {
            return format(price);
        }
        if (price <= 0) {
            return format(otherPrice);
        }
        return format(Math.min(price, otherPrice)) + "-" + format(Math.max(price, otherPrice));
    }

    /**
     * The price the current user pays for one unit: the member price for members when it is set,
     * else the normal price.
     */
    public static double pickUnitPrice(double price, double memberPrice) {
        // A member price of zero or below falls back to price, even for members.
        if (memberPrice > 0 && MemberUtils.isMemberRole()) {
            return memberPrice;
        }
        return price;
    }
}
