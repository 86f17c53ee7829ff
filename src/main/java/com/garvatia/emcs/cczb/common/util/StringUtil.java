/*
 * Null-tolerant string checks and number parsing helpers with fixed fallbacks.
 */
package com.garvatia.emcs.cczb.common.util;

import android.util.Base64;

/**
 * string的工具类
 */
public class StringUtil {

    /**
     * 判断字符串是否为空
     *
     * @param str
     * @return
     */
    public static boolean isNullOrEmpty(String str) {
        // The text "null" in any letter case also counts as empty, so "NULL" returns true.
        return str == null || str.isEmpty() || str.length() == 0
                || str.equalsIgnoreCase("null");
    }

    /**
     * isNotEmpty:(判断字符串是否为empty). <br/>
     *
     * @param str
     * @return
     */
    public static final boolean isNotEmpty(String str) {
        // Unlike isNullOrEmpty, the text "null" counts as not empty here.
        return !(str == null || str.equals(""));
    }

    public static String nullToEmpty(String str) {
        // Returns "" for anything isNullOrEmpty accepts, including "null".
        if (isNullOrEmpty(str)) {
            str = "";
        }
        return str;
    }

    public static int parseInt(String str) {
        int result = 0;
        try {
            // Null or non-numeric input, such as "12a", yields 0 after the stack trace is printed.
            result = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static float parseFloat(String str) {
        float result = 0f;
        try {
            // Malformed text yields 0f after the stack trace is printed.
            result = Float.parseFloat(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * base64编码
     *
     * @return
     */
    public static String base64Encode(String originalStr) {
        // Uses the platform default charset; NO_WRAP keeps the output on one line.
        return Base64.encodeToString(originalStr.getBytes(),
                Base64.NO_WRAP);
    }



}
