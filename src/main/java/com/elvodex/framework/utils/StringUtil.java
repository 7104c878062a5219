/*
 * Static helpers that turn loosely typed text into numbers, booleans, colours and dates, falling
 * back to a default instead of throwing, and that split, clean and format strings for display.
 * Each converter checks for null first, then tries the platform parser and keeps the default if
 * parsing throws. The split pair counts pieces in one pass and fills an exact-size array in a
 * second pass. Thousands grouping works on the reversed text so that groups of three can be cut
 * from the left.
 */
package com.elvodex.framework.utils;

import android.graphics.Color;
import android.util.Log;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * StringUtil工具类
 *
 */
public class StringUtil
{

    // ===========================================================
    // Public Methods
    // ===========================================================

    /**
     * 判断字符串是否为空
     *
     * @param value
     * @return true为空，false不为空
     */
    public static boolean isEmpty(String value)
    {
        if (value == null)
        {
            return true;
        }
        // Strings shorter than 50 characters are trimmed before the check, so "   " is empty; at
        // 50 characters or more only the raw length counts, so 60 spaces is not empty.
        return value.length() < 50 ? value.trim().length() == 0 : value.length() == 0;
    }

    public static boolean isNotEmpty(String s)
    {
        return !isEmpty(s);
    }

    public static String toText(Object source)
    {
        return toTextOrDefault(source, "");
    }

    public static String trimOrEmpty(String text)
    {
        if (isEmpty(text))
        {
            return "";
        }
        // Non-empty text is returned trimmed, and null or whitespace-only text under 50 characters
        // becomes "".
        return text.trim();
    }

    /**
     * 转为String类型，失败返回默认值
     *
     * @param source       源对象
     * @param defaultValue 默认值
     * @return 返回结果
     */
    public static String toTextOrDefault(Object source, String defaultValue)
    {
        if (source == null)
        {
            return defaultValue;
        }
        String result = defaultValue;
        try
        {
            // String.valueOf relies on the object's toString; if that throws, the default assigned
            // just above is kept.
            result = String.valueOf(source);
        }
        //注意：此处异常不可抛出、或者理论上不会抛出任何异常。
        catch (Exception e)
        {
            // The stack trace text is built and discarded, so failures are silent and only the
            // default reaches the caller.
            Log.getStackTraceString(e);
        }

        return result;
    }

    /**
     * 转为int类型，失败返回0
     *
     * @param source 源对象
     * @return 返回结果
     */
    public static int toInt(String source)
    {
        return toInt(source, 0);
    }

    /**
     * 转为int类型，失败返回默认值
     *
     * @param source       源对象
     * @param defaultValue 默认值
     * @return 返回结果
     */
    public static int toInt(String source, int defaultValue)
    {
        if (source == null)
        {
            return defaultValue;
        }
        // The result starts at the default, so any parse failure falls through to it, e.g. " 12"
        // with a space, "12.5", or a value beyond int range.
        int result = defaultValue;
        try
        {
            // parseInt accepts only an optional sign and decimal digits: "+7" gives 7, while
            // "0x1F" gives the default.
            result = Integer.parseInt(source);
        }
        catch (Exception e)
        {
            Log.getStackTraceString(e);
        }

        return result;
    }

    /**
     * 转为long类型，失败返回默认值0
     *
     * @param source 源对象
     * @return 返回结果
     */
    public static long toLong(String source)
    {
        return toLong(source, 0L);
    }

    /**
     * 转为long类型，失败返回默认值
     *
     * @param source       源对象
     * @param defaultValue 默认值
     * @return 返回结果
     */
    public static long toLong(String source, long defaultValue)
    {
        if (source == null)
        {
            return defaultValue;
        }
        long result = defaultValue;
        try
        {
            // Same pattern as toInt but with long range, so "9999999999" parses here even though
            // it does not fit an int.
            result = Long.parseLong(source);
        }
        catch (Exception e)
        {
            Log.getStackTraceString(e);
        }

        return result;
    }

    /**
     * 转为float类型，失败返回0.0f
     *
     * @param source 源对象
     * @return 返回结果
     */
    public static float toFloat(String source)
    {
        return toFloat(source, 0.0f);
    }

    /**
     * 转为float类型，失败返回默认值
     *
     * @param source
     * @return 返回结果
     */
    public static float toFloat(String source, float defaultValue)
    {
        if (source == null)
        {
            return defaultValue;
        }
        float result = defaultValue;
        try
        {
            // Unlike the integer parsers, parseFloat tolerates surrounding whitespace and forms
            // such as "1e3" or "NaN".
            result = Float.parseFloat(source);
        }
        catch (Exception e)
        {
            Log.getStackTraceString(e);
        }

        return result;
    }

    public static double toDouble(String source)
    {
        return toDouble(source, 0.0);
    }

    /**
     * 转为double类型，失败返回默认值
     *
     * @param source       源对象
     * @param defaultValue 默认值
     * @return 返回结果
     */
    public static double toDouble(String source, double defaultValue)
    {
        if (source == null)
        {
            return defaultValue;
        }
        double result = defaultValue;
        try
        {
            // Follows the same parsing rules as toFloat, at double precision.
            result = Double.parseDouble(source);
        }
        catch (Exception e)
        {
            Log.getStackTraceString(e);
        }

        return result;
    }

    /**
     * 转为boolean类型，失败返回默认值false
     *
     * @param source 源对象
     * @return 返回结果
     */
    public static boolean toBoolean(String source)
    {
        return toBoolean(source, false);
    }

    /**
     * 转为boolean类型，失败返回默认值
     *
     * @param source       源对象
     * @param defaultValue 默认值
     * @return 返回结果
     */
    public static boolean toBoolean(String source, boolean defaultValue)
    {
        if (source == null)
        {
            return defaultValue;
        }

        // The default applies only to null; any other text that is not "1" or "true" in any letter
        // case, such as "yes" or "0", yields false.
        return "1".equals(source) || "true".equalsIgnoreCase(source);
    }

    /**
     * 颜色最好都和后台码这种，比如#000000
     *
     * @param colorStr     颜色
     * @param defaultColor 默认颜色
     * @return 解析颜色
     */
    public static int toColor(String colorStr, int defaultColor)
    {
        // Null and blank strings return the default without calling the parser.
        if (isEmpty(colorStr))
        {
            return defaultColor;
        }

        int result = defaultColor;

        try
        {
            // parseColor accepts "#RRGGBB", "#AARRGGBB" and a few colour names; anything else
            // throws IllegalArgumentException and the default is kept.
            result = Color.parseColor(colorStr);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 格式化时间
     *
     * @param time 时间
     * @return yyyy-MM
     */
    public static String formatYearMonth(long time)
    {
        // A new formatter is created on each call so no SimpleDateFormat instance is shared
        // between callers; it uses the default time zone and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        try
        {
            // The long is boxed and read as epoch milliseconds, e.g. 0 gives "1970-01" in a UTC
            // zone.
            return simpleDateFormat.format(time);
        }
        catch (Exception e)
        {
            // On failure the current month is formatted instead, so callers always get a yyyy-MM
            // string.
            return simpleDateFormat.format(new Date());
        }

    }

    /**
     * 格式化 时间
     *
     * @param date 如2017-09
     * @return 如2017年09月
     */
    public static String toChineseYearMonth(String date)
    {
        try
        {
            // Characters 0–3 are taken as the year and 5–6 as the month, skipping the separator:
            // "2017-09" becomes "2017年09月". Input shorter than 7 characters, or null, throws and
            // is caught.
            return date.substring(0, 4) + "年" + date.substring(5, 7) + "月";
        }
        catch (Exception e)
        {
            // The input is returned unchanged, including null.
            return date;
        }

    }

    /**
     * 在指定的标识符处分离字符串
     *
     * @param inputString 要处理的字符串
     * @param token       标识符
     */
    public static String[] split(final String inputString, final String token)
    {

        // Keeps empty pieces: split("a,,b", ",") gives ["a", "", "b"].
        return splitKeepEmpty(inputString, token, true);
    }

    /**
     * 在指定的标识符处分离字符串
     *
     * @param inputString 要处理的字符串
     * @param token       标识符
     * @param keepEmpty   是否保留空字符串
     */
    public static String[] splitKeepEmpty(final String inputString, final String token, final boolean keepEmpty)
    {

        // Null and blank input give an empty array; a null or empty token returns the whole input
        // as one piece.
        if (isEmpty(inputString))
        {
            return new String[0];
        }

        if (token == null || token.length() == 0)
        {
            return new String[]{inputString};
        }

        String s = inputString;
        int size = s.length();

        // The first pass only counts pieces so the array can be allocated at its exact size; the
        // second pass must step through the same positions or the indexes would not line up.
        int start = s.indexOf(token, 0);
        int end = 0;
        int count = 0;
        while (start != -1 && start < size)
        {
            // end is where the current piece begins, so end == start means an empty piece, as
            // between adjacent tokens or with a token at index 0; such a piece counts only when
            // keepEmpty is set.
            if (keepEmpty || end != start)
            {
                count++;
            }
            // Advances past the whole token, so a multi-character token such as "::" is consumed
            // at once.
            end = start + (start >= 0 ? token.length() : 0);
            start = s.indexOf(token, end);
        }

        //没有找到分隔符或者分隔符位于结尾则加1，末尾是空字符串
        if (keepEmpty || end != size)
        {
            // With keepEmpty false, "a," counts one piece because end equals size after the
            // trailing token, and "a,,b" counts two, giving ["a", "b"].
            count++;
        }

        end = 0;
        start = s.indexOf(token, 0);
        int index = 0;
        String[] words = new String[count];
        while (start != -1 && start < size)
        {
            if (keepEmpty || end != start)
            {
                words[index] = s.substring(end, start);
                index++;
            }
            end = start + (start >= 0 ? token.length() : 0);
            start = s.indexOf(token, end);
        }

        //没有找到分隔符获取最后一个
        if (keepEmpty || end != size)
        {
            // The trailing piece goes into the last slot; when there is none, the loop has already
            // filled every slot.
            words[count - 1] = s.substring(end);
        }

        return words;

    }

    /**
     * 移除电话号码中的等分隔符
     * <p>
     * 部分手机号带有分隔符形式 如xxx-xxxx-xxxx
     * <p>
     * 本方法用于移除这些字符，确保正则能准确判断
     * <p>
     *
     * @return 移除处理后的字符串
     */
    public static String removeSeparators(final String mobile)
    {
        if (isNotEmpty(mobile))
        {
            // Strips spaces, hyphens and plus signs, e.g. "+12 345-678" becomes "12345678".
            return mobile.replace(" ", "").replace("-", "").replace("+", "").trim();
        }
        else
        {
            // Null or blank input is returned as given rather than converted to "".
            return mobile;
        }
    }

    /**
     * 去除字符串里所有空白字符
     */
    public static String removeWhitespace(String string)
    {
        String retVal = "";
        if (string != null)
        {
            // Used with replaceAll, the pattern removes spaces, tabs, line breaks and other \s
            // characters; null input yields "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(string);
            retVal = m.replaceAll("");
        }
        return retVal;
    }

    /**
     * 金额千分位问题
     *
     * @param tranAmt
     * @return
     */
    public static String formatThousands(String tranAmt)
    {
        // Input must be non-null; reversing the text lets grouping start from the units digit.
        StringBuilder sb = new StringBuilder(tranAmt);
        sb = sb.reverse();
        String amtString = sb.toString();
        // Only the exact string "0" is returned early; every other input goes through grouping.
        if (amtString.equals("0"))
        {
            return amtString;
        }
        // The decimal part, up to and with the point, is kept as it is; only the whole part is
        // grouped.
        String amtWithDiv = amtString.substring(0, amtString.indexOf('.') + 1);
        // Without a point, indexOf gives -1, so the kept decimal part is "" and the whole reversed
        // text is grouped.
        amtString = amtString.substring(amtWithDiv.length());
        for (int i = 0; i < amtString.length(); i++)
        {
            // Once fewer than three digits remain, the rest is appended without a comma and the
            // loop stops.
            if ((3 * i + 3) > amtString.length())
            {
                amtWithDiv += amtString.substring((3 * i), amtString.length());
                break;
            }
            // For "1234.56", reversed as "65.4321", the first group adds "432," and the remainder
            // adds "1", giving "65.432,1".
            amtWithDiv += amtString.substring(3 * i, 3 * i + 3) + ",";
        }

        if (amtWithDiv.endsWith(","))
        {
            // A whole part whose length is a multiple of three, such as "123", leaves a trailing
            // comma here, which is dropped before reversing back.
            amtWithDiv = amtWithDiv.substring(0, amtWithDiv.length() - 1);
        }
        sb = new StringBuilder(amtWithDiv);
        sb = sb.reverse();
        // "1234.56" -> "1,234.56", "1234" -> "1,234".
        amtString = sb.toString();
        return amtString;
    }

    /**
     * 整数格式化
     *
     * @param num
     * @return
     */
    public static String formatThousandsInt(String num)
    {
        String amtString = formatThousands(num);
        if (amtString.contains("."))
        {
            // The fraction is cut off without rounding, so "1234.99" gives "1,234".
            amtString = amtString.substring(0, amtString.indexOf("."));
        }
        return amtString;
    }

    public static String formatDecimal(double num)
    {
        DecimalFormat decimalFormat = new DecimalFormat();
        // At most two decimals are shown, with trailing zeros dropped; a grouping size of 0 leaves
        // out thousands separators.
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setGroupingSize(0);
        // FLOOR rounds toward negative infinity: 3.149 gives "3.14" but -3.141 gives "-3.15". The
        // decimal sign follows the default locale.
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        return decimalFormat.format(num);
    }

    /**
     * 提取出日期 yyyy-MM-dd
     */
    public static String extractDate(String originalDate)
    {
        try
        {
            // 创建 SimpleDateFormat 对象来解析原始日期和目标日期的格式
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The input must begin with "yyyy-MM-dd HH:mm:ss", e.g. "2017-09-01 08:30:00" gives
            // "2017-09-01".
            SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");

            // 解析原始日期字符串
            Date date = originalFormat.parse(originalDate);

            // 格式化日期为目标格式
            return targetFormat.format(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        // On a parse failure the caller receives this fixed message rather than null, so the
        // result cannot be assumed to be a date.
        return "日期获取失败";
    }
}
