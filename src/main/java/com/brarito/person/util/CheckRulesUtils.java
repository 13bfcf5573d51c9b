package com.brarito.person.util;

import java.util.regex.Pattern;

/**
 * Input format rules.
 */
public class CheckRulesUtils {

    /**
     * Mainland mobile number: 11 digits, "1" then 3-9, e.g. "13800000000".
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * False for null. The whole string must match, so spaces or a "+86" prefix fail.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
