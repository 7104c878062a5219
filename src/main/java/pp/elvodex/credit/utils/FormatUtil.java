/*
 * Converts numbers into display strings and parses strings into numbers and dates, mostly by
 * BigDecimal scaling with a fixed rounding mode. The parse methods return the given default for
 * empty input or on any exception. The format methods fall back to StringUtil.toText or the raw
 * value when BigDecimal rejects the input. The methods share no state.
 */
package pp.elvodex.credit.utils;

import android.text.TextUtils;
import android.util.Log;

import com.elvodex.framework.utils.StringUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtil {

    //字节大小转换
    public static String formatByteSize(double byteSize) {
        // The input is first divided into KB; under 1 KB returns "0K", and everything from 1 KB to
        // under 1024 MB is shown in MB with two decimals, so 524288 bytes gives "0.50MB". Each
        // later branch divides once more, and the last one divides the TB figure again to report
        // PB.
        int KB = 1024;

        double value = (double) byteSize / KB;

        if (value < 1)
            return "0K";
        else if ((value = value / KB) < KB) {
            BigDecimal bd = BigDecimal.valueOf(value);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            return bd.toPlainString() + "MB";
        } else if ((value = value / KB) < KB) {
            BigDecimal bd = BigDecimal.valueOf(value);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            return bd.toPlainString() + "GB";
        } else if ((value = value / KB) < KB) {
            BigDecimal bd = BigDecimal.valueOf(value);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            return bd.toPlainString() + "TB";
        } else {
            BigDecimal bd = BigDecimal.valueOf(value / KB);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            return bd.toPlainString() + "PB";
        }

    }

    public static String formatTwoDecimals(double value) {
        try {
            BigDecimal bd = BigDecimal.valueOf(value);
            // ROUND_UP rounds away from zero, so 1.231 gives "1.24"; BigDecimal.valueOf rejects
            // NaN and infinity, which go to the catch.
            bd = bd.setScale(2, BigDecimal.ROUND_UP);
            return bd.toString();
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return StringUtil.toText(value);
        }

    }

    public static String formatOneDecimal(double value) {
        try {
            BigDecimal bd = BigDecimal.valueOf(value);
            // ROUND_DOWN truncates, so 2.79 gives "2.7".
            bd = bd.setScale(1, BigDecimal.ROUND_DOWN);
            return bd.toString();
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return StringUtil.toText(value);
        }
    }

    public static double roundToFourDecimals(double value) {
        try {
            BigDecimal bd = BigDecimal.valueOf(value);
            // For example 0.12341 becomes 0.1235.
            bd = bd.setScale(4, BigDecimal.ROUND_UP);
            return bd.doubleValue();
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return value;
        }
    }


    public static String maskString(String string) {
        if (StringUtil.isEmpty(string))
            return string;
        if (string.length() == 1)
            return string;
        // At most two asterisks follow the first character, whatever the length: "abcdef" gives
        // "a**" and "ab" gives "a*".
        int maskLength = string.length() - 1;
        String result = "";
        for (int i = 0; i < maskLength; i++) {
            if (i < 2) {
                result += "*";
            }
        }

        return string.substring(0, 1) + result;
    }

    public static String formatTwoDigits(int value) {
        // 7 gives "07" and 12 gives "12".
        return value >= 10 ? StringUtil.toText(value) : "0" + value;
    }


    public static String formatThousands(String value) {
        String result = "0";
        // Any non-digit returns the input unchanged, an empty string skips both steps and returns
        // "0", and "1234567" gives "1,234,567". A digit string above Integer.MAX_VALUE makes
        // parseInt throw, and nothing here catches it.
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (!Character.isDigit(c)) {
                return value;
            }

        }
        if (StringUtil.isNotEmpty(value)) {
            result = new DecimalFormat("#,###").format(Integer.parseInt(value));
        }
        return result;
    }

    public static long parseDateMillis(String dateStr, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Pre-set to now, so a parse failure returns the current time instead of throwing.
        Date date = new Date();
        try {
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static int parseIntOrDefault(String str, int defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            // Parsing through Double accepts decimals, and intValue truncates toward zero, so
            // "3.9" gives 3.
            return BigDecimal.valueOf(Double.valueOf(str)).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }


    public static float parseFloatOrDefault(String str, int precision, float defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            // Rounds up at the given precision, so "1.231" with precision 2 gives 1.24f.
            return BigDecimal.valueOf(Double.valueOf(str)).setScale(precision, BigDecimal.ROUND_UP).floatValue();
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static double parseDoubleOrDefault(String str, double defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Double.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }


    public static double parseScaledDouble(String str, int precision, double defaultValue, int roundMode) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            // roundMode is one of BigDecimal's ROUND_ constants and is passed straight to
            // setScale.
            return BigDecimal.valueOf(Double.valueOf(str)).setScale(precision, roundMode).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }


}
