/*
 * Static helpers that do double arithmetic through BigDecimal, round and format the results as
 * strings, and compare doubles with or without a tolerance. Inputs become BigDecimal through
 * BigDecimal.valueOf, which uses the shortest decimal string of the double, so add2(0.1, 0.2)
 * returns 0.3 rather than 0.30000000000000004. The boxed variants feed into the primitive ones and
 * differ mainly in how they treat null and zero. The division and formatting methods take their
 * rounding from the int constants below.
 */
package pp.elvodex.credit.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class BigDecimalUtils {
    /**
     * These values match the legacy BigDecimal.ROUND_* codes, so they can be passed straight to
     * setScale and divide. SCALE_ZERO shares the value 0 with ROUND_UP, but it is a scale, not a
     * mode.
     */
    public static final int ROUND_UP        = 0;
    public static final int SCALE_ZERO      = 0;
    public static final int ROUND_DOWN      = 1;
    public static final int ROUND_CEILING   = 2;
    public static final int ROUND_FLOOR     = 3;
    public static final int ROUND_HALF_UP   = 4;
    public static final int ROUND_HALF_DOWN = 5;
    public static final int ROUND_HALF_EVEN = 6;
    public static final int ROUND_UNNECESSARY = 7;

    /**
     * Tolerance used by the comparison helpers that take no epsilon argument.
     */
    private static final double EPSILON = 0.000001d;
    private static final int    DEFAULT_SCALE = 4;
    public  static final BigDecimal ZERO_DECIMAL = BigDecimal.ZERO;
    public  static final double zeroDouble = 0.0d;
    public  static final double oneDouble  = 1.0d;
    /**
     * Shared pattern that always prints two fraction digits. formatMoney clones it before use
     * because DecimalFormat is not thread-safe.
     */
    private static final DecimalFormat TWO_DECIMAL_FORMAT = new DecimalFormat("0.00");

    public static double add2(double num1, double num2) {
        return BigDecimal.valueOf(num1).add(BigDecimal.valueOf(num2)).doubleValue();
    }

    public static double subtract2(double num1, double num2) {
        return BigDecimal.valueOf(num1).subtract(BigDecimal.valueOf(num2)).doubleValue();
    }

    /**
     * A null or zero operand returns 0 without multiplying. The check uses Double.equals, so -0.0
     * does not match and is multiplied normally.
     */
    public static double multiplyBoxed(Double d1, Double d2) {
        if (d1 == null || d1.equals(ZERO_DECIMAL.doubleValue())) return zeroDouble;
        if (d2 == null || d2.equals(ZERO_DECIMAL.doubleValue())) return zeroDouble;
        return BigDecimal.valueOf(d1.doubleValue()).multiply(BigDecimal.valueOf(d2.doubleValue())).doubleValue();
    }

    public static double multiply2(double num1, double num2) {
        return BigDecimal.valueOf(num1).multiply(BigDecimal.valueOf(num2)).doubleValue();
    }

    /**
     * Rounds the exact product: 1.5 times 1.25 is 1.875, which becomes 1.88 at scale 2 with
     * ROUND_HALF_UP.
     */
    public static double multiplyScaled(double num1, double num2, int scale, int round) {
        return BigDecimal.valueOf(num1).multiply(BigDecimal.valueOf(num2)).setScale(scale, round).doubleValue();
    }

    public static double multiplyAll(double first, double... others) {
        BigDecimal result = BigDecimal.valueOf(first);
        for (double other : others) {
            result = result.multiply(BigDecimal.valueOf(other));
        }
        return result.doubleValue();
    }

    @Deprecated
    public static double divide2(double num1, double num2) {
        return BigDecimal.valueOf(num1).divide(BigDecimal.valueOf(num2)).doubleValue();
    }

    public static double divideRounded(Double dividend, double divisor, int rounding) {
        if (dividend == null || dividend.equals(ZERO_DECIMAL.doubleValue())) return zeroDouble;
        return divideScaled(dividend.doubleValue(), divisor, DEFAULT_SCALE, rounding);
    }

    /**
     * A null or zero dividend returns 0 before any division, even when the divisor is 0. Otherwise
     * the quotient is taken to 4 places rounded toward positive infinity, so 10 divided by 3 gives
     * 3.3334.
     */
    public static double divideDefault(Double dividend, double divisor) {
        if (dividend == null || dividend.equals(ZERO_DECIMAL.doubleValue())) return zeroDouble;
        return divideScaled(dividend.doubleValue(), divisor, DEFAULT_SCALE, ROUND_CEILING);
    }

    public static double divideScaled(double num1, double num2, int scale, int round) {
        return BigDecimal.valueOf(num1).divide(BigDecimal.valueOf(num2), scale, round).doubleValue();
    }

    public static String formatInteger(BigDecimal value) {
        // ROUND_FLOOR rounds toward negative infinity, so 2.7 gives 2 and -2.3 gives -3.
        return value.setScale(SCALE_ZERO, BigDecimal.ROUND_FLOOR).toString();
    }

    public static String formatIntegerValue(double num) {
        return BigDecimal.valueOf(num).setScale(SCALE_ZERO, BigDecimal.ROUND_FLOOR).toString();
    }

    public static String formatScale(BigDecimal value, int scale) {
        return value.setScale(scale, BigDecimal.ROUND_FLOOR).toString();
    }

    public static String formatScaleValue(double num, int scale) {
        return BigDecimal.valueOf(num).setScale(scale, BigDecimal.ROUND_FLOOR).toString();
    }

    /**
     * Uses ROUND_CEILING, so 1.231 at scale 2 gives 1.24 and -1.239 gives -1.23.
     */
    public static String formatScaleDown(double num, int scale) {
        return BigDecimal.valueOf(num).setScale(scale, BigDecimal.ROUND_CEILING).toString();
    }

    public static String formatFourDecimals(double num) {
        return BigDecimal.valueOf(num).setScale(4, BigDecimal.ROUND_CEILING).toString();
    }

    public static double roundToScale(double num, int scale, int roundMode) {
        return BigDecimal.valueOf(num).setScale(scale, roundMode).doubleValue();
    }

    /**
     * Starts from first itself, so with no others it returns first even when first is null. Any
     * null operand is unboxed and throws NullPointerException.
     */
    public static Double sumBoxedAll(Double first, Double... others) {
        Double result = first;
        for (Double other : others) {
            result = add2(result.doubleValue(), other.doubleValue());
        }
        return result;
    }

    /**
     * A null first or null entry counts as 0, so 10, null and 2.5 sum to 12.5.
     */
    public static Double addAllBoxed(Double first, Double... others) {
        Double result = first == null ? zeroDouble : first.doubleValue();
        for (Double sub : others) {
            result = addBoxed(result, sub);
        }
        return result;
    }

    /**
     * Any null or zero factor ends the loop and returns 0.
     */
    public static Double multiplyAllBoxed(Double first, Double... others) {
        if (first == null || first.equals(ZERO_DECIMAL.doubleValue())) return zeroDouble;
        Double result = first;
        for (Double sub : others) {
            if (sub == null || sub.equals(ZERO_DECIMAL.doubleValue())) return zeroDouble;
            result = multiply2(result.doubleValue(), sub.doubleValue());
        }
        return result;
    }

    public static Double multiplyAllVarargs(double first, double... others) {
        Double result = first;
        for (double sub : others) {
            result = multiply2(result.doubleValue(), sub);
        }
        return result;
    }

    public static Double addBoxed(Double n1, Double n2) {
        return addWithNullFlag(n1, n2, true);
    }

    /**
     * Unlike addAllBoxed, a null element throws NullPointerException. Called with no arguments it
     * returns 0.
     */
    public static Double sumBoxedVarargs(Double... args) {
        BigDecimal result = BigDecimal.valueOf(zeroDouble);
        for (int i = 0; i < args.length; i++) {
            result = result.add(BigDecimal.valueOf(args[i].doubleValue()));
        }
        return result.doubleValue();
    }

    /**
     * Either null operand gives null. The sum goes through double, so digits beyond double
     * precision are lost.
     */
    public static BigDecimal addDecimal(BigDecimal n1, BigDecimal n2) {
        if (n1 == null || n2 == null) return null;
        Double result = addWithNullFlag(Double.valueOf(n1.doubleValue()), Double.valueOf(n2.doubleValue()), true);
        return BigDecimal.valueOf(result.doubleValue());
    }

    /**
     * A null element makes addDecimal return null, and every later call then also returns null, so
     * one null anywhere makes the whole result null.
     */
    public static BigDecimal sumDecimals(BigDecimal... args) {
        BigDecimal result = BigDecimal.valueOf(zeroDouble);
        for (BigDecimal bd : args) {
            result = addDecimal(result, bd);
        }
        return result;
    }

    /**
     * When the flag is false, a null operand is unboxed and throws NullPointerException.
     */
    public static Double addWithNullFlag(Double n1, Double n2, boolean useZeroForNull) {
        if (useZeroForNull) {
            n1 = n1 == null ? zeroDouble : n1.doubleValue();
            n2 = n2 != null ? n2.doubleValue() : zeroDouble;
        }
        return BigDecimal.valueOf(n1.doubleValue()).add(BigDecimal.valueOf(n2.doubleValue())).doubleValue();
    }

    public static Double subtractBoxed(Double n1, Double n2) {
        return subtractWithNullFlag(n1, n2, true);
    }

    /**
     * Null values count as 0, so 10 minus null minus 3 gives 7.
     */
    public static Double subtractAllBoxed(Double first, Double... others) {
        Double result = first == null ? zeroDouble : first.doubleValue();
        for (Double sub : others) {
            result = subtractBoxed(result, sub);
        }
        return result;
    }

    public static BigDecimal subtractDecimal(BigDecimal n1, BigDecimal n2) {
        if (n1 == null || n2 == null) return null;
        Double result = subtractWithNullFlag(Double.valueOf(n1.doubleValue()), Double.valueOf(n2.doubleValue()), true);
        return BigDecimal.valueOf(result.doubleValue());
    }

    public static Double subtractWithNullFlag(Double n1, Double n2, boolean useZeroForNull) {
        if (useZeroForNull) {
            n1 = n1 == null ? zeroDouble : n1.doubleValue();
            n2 = n2 != null ? n2.doubleValue() : zeroDouble;
        }
        return subtract2(n1.doubleValue(), n2.doubleValue());
    }

    public static String formatWithDefaultScale(DecimalFormat format, Double value) {
        return formatRounded(format, value, 2, ROUND_UP);
    }

    /**
     * ROUND_UP rounds away from zero, so 1.231 becomes 1.24 and -1.231 becomes -1.24. A null value
     * throws NullPointerException.
     */
    public static Double roundToTwoDecimals(Double value) {
        return roundToScale(value.doubleValue(), 2, ROUND_UP);
    }

    public static String formatRounded(DecimalFormat format, Double value, int scale, int roundMode) {
        return format.format(roundToScale(value.doubleValue(), scale, roundMode));
    }

    public static String formatMoney(Double value) {
        // Rounds first, then pads to two places, so 2 prints as 2.00 and 1.231 as 1.24.
        return ((DecimalFormat) TWO_DECIMAL_FORMAT.clone()).format(roundToTwoDecimals(value));
    }

    public static double toPercent(double num) {
        return multiply2(num, 100.0);
    }

    public static double fromPercent(double percent) {
        // Any finite decimal divided by 100 has a finite result, so divide2 cannot throw here for
        // a finite input.
        return divide2(percent, 100.0);
    }

    public static double fromPercentNumber(Number num) {
        return divide2(num.doubleValue(), 100.0);
    }

    /**
     * The comparison is strict, so 0.000001 is not near zero here, while isNearZeroAbsolute counts
     * it because isApproxEqual uses <=.
     */
    public static boolean isNearZero(double value) {
        return Math.abs(value - zeroDouble) < EPSILON;
    }

    public static boolean isNullOrZero(Double value) {
        return isNearZero(value == null ? zeroDouble : value.doubleValue());
    }

    public static boolean isNearZeroAbsolute(double value) {
        return isApproxEqual(value, zeroDouble);
    }

    public static boolean isExactlyZero(double value) {
        // Double.compare treats -0.0 as smaller than 0.0, so -0.0 returns false.
        return Double.compare(value, zeroDouble) == 0;
    }

    public static boolean isEqualWithin(double a, double b, double epsilon) {
        if (Double.compare(a, b) == 0) return true;
        return Math.abs(a - b) <= epsilon;
    }

    public static boolean isApproxEqual(double a, double b) {
        // The compare check makes NaN equal to NaN, which the subtraction alone would not.
        if (Double.compare(a, b) == 0) return true;
        return Math.abs(a - b) <= EPSILON;
    }

    public static boolean isApproxEqualBoxed(Double a, Double b) {
        Double left = a == null ? zeroDouble : a.doubleValue();
        Double right = b != null ? b.doubleValue() : zeroDouble;
        if (Double.compare(left, right) == 0) return true;
        return Math.abs(left.doubleValue() - right.doubleValue()) <= EPSILON;
    }

    public static boolean isExactlyEqual(double a, double b) {
        return Double.compare(a, b) == 0;
    }

    public static boolean isGreaterThanWithin(double a, double b, double epsilon) {
        return Double.compare(a, b) == 1 || (a - b > epsilon);
    }

    public static boolean isGreaterThan(double a, double b) {
        return Double.compare(a, b) == 1 || (a - b > EPSILON);
    }

    public static boolean isLessThanWithin(double a, double b, double epsilon) {
        return Double.compare(a, b) == -1 || (b - a > epsilon);
    }

    public static boolean isLessThan(double a, double b) {
        return Double.compare(a, b) == -1 || (b - a > EPSILON);
    }

    public static boolean isGreaterStrict(double a, double b) {
        return Double.compare(a, b) == 1;
    }

    public static boolean isLessStrict(double a, double b) {
        return Double.compare(a, b) == -1;
    }

    public static boolean isGreaterOrEqualWithin(double a, double b, double epsilon) {
        return Double.compare(a, b) == 1 || Double.compare(a, b) == 0 || (a - b >= epsilon);
    }

    public static boolean isGreaterOrEqual(double a, double b) {
        return Double.compare(a, b) == 1 || Double.compare(a, b) == 0 || (a - b >= EPSILON);
    }

    public static boolean isLessOrEqualWithin(double a, double b, double epsilon) {
        return Double.compare(a, b) == -1 || Double.compare(a, b) == 0 || (a - b <= epsilon);
    }

    public static boolean isLessOrEqual(double a, double b) {
        return Double.compare(a, b) == -1 || Double.compare(a, b) == 0 || (a - b <= EPSILON);
    }

    public static boolean isGreaterOrEqualExact(double a, double b) {
        return Double.compare(a, b) == 1 || Double.compare(a, b) == 0;
    }

    public static boolean isLessOrEqualExact(double a, double b) {
        return Double.compare(a, b) == -1 || Double.compare(a, b) == 0;
    }

    public static double ceilingValue(double value) {
        // RoundingMode.UP rounds away from zero, so 2.1 gives 3.0 and -2.1 gives -3.0.
        return BigDecimal.valueOf(value).setScale(0, RoundingMode.UP).doubleValue();
    }

    public static double power(Double base, Integer exponent) {
        // The zero-base check runs first, so 0 to the power 0 returns 0, not 1. A null or zero
        // exponent then returns 1, and a negative exponent makes BigDecimal.pow throw
        // ArithmeticException.
        if (base == null || BigDecimal.ZERO.compareTo(new BigDecimal(base.doubleValue())) == 0) return zeroDouble;
        if (exponent == null || exponent == 0) return oneDouble;
        return BigDecimal.valueOf(base.doubleValue()).pow(exponent).doubleValue();
    }

    public static String formatNonNegative(BigDecimal value) {
        // Zero and negative values become 0 and print as 0.00. Positive values are floored to two
        // places, so 3.456 gives 3.45.
        if (BigDecimal.ZERO.compareTo(value) >= 0) value = BigDecimal.ZERO;
        return formatScale(value, 2);
    }
}
