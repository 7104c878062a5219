/*
 * Static phone helpers: regex checks for landline and mobile numbers, a 3-4-4 display format, and
 * an intent that opens the dialer.
 */
package com.elvodex.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtil {
    
    // 带区号的固定电话号码
    public static final String PHONE_PATTERN = "^0(10|2[0-5789]|\\d{3})\\d{7,8}$";
    
    /**
     * 检测一个字符串是否与正则表达式相匹配
     * 
     * @param input
     * @param pattern
     * @return
     */
    public static boolean matchesPattern(String input, String pattern) {
        return Pattern.matches(pattern, input);
    }
    
    /**
     * 判断手机号是否合法
     * 
     * @param phone
     * @return
     */
    public static boolean isMobileNumber(String phone) {
        // The input goes through StringUtil.removeSeparators before the match, and the pattern
        // then needs exactly 11 digits: a 1, a digit from 3 to 9, then nine more.
        phone = StringUtil.removeSeparators(phone);
        String regExp = "^1[3-9][0-9]{9}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();
    }
	
    /**
     * 将手机号中间用空格隔开
     * @param phone
     * @return
     */
	public static String formatPhoneNumber(String phone){
		if(StringUtil.isEmpty(phone)){
			return "";
		}
		// Only 11-character input is split, e.g. 13812345678 becomes 138 1234 5678; other lengths
		// come back unchanged.
		if(phone.length() == 11){
			phone = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
		}
		return phone;
	}
	
	/**
	 * 拨打电话
	 * @param context
	 * @param number
	 */
	public static void dialNumber(Context context, String number) {
        if (context == null || StringUtil.isEmpty(number)) {
            return;
        }
        String urlNumber = number;
        // ACTION_DIAL needs a tel: URI and only opens the dialer with the number filled in; a
        // failure to start it is caught and the method returns quietly.
        if (!number.startsWith("tel:")) {
            urlNumber = "tel:" + number;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(urlNumber));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }
}
