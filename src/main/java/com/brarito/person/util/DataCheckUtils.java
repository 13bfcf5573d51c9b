package com.brarito.person.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks of what the user types for the real-name steps and the password.
 */
public class DataCheckUtils {

    /**
     * Chinese characters, with "·" allowed between name parts (e.g. "买买提·艾力").
     */
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$");

    /**
     * 6 to 18 letters or digits, as the password prompt says.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,18}$");

    /**
     * 17 digits and a check character (digit or X).
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

    /**
     * Weights of the first 17 digits for the check character (GB 11643).
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Check character for each value of the weighted sum modulo 11.
     */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean chineseName(String name) {
        return name != null && CHINESE_NAME.matcher(name).matches();
    }

    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * An 18-character resident ID number: 17 digits whose digits 7-14 are a real past birth date,
     * then the check character that the weighted sum of the 17 digits gives.
     */
    public static boolean checkIdCard(String idCard) {
        // The pattern fixes 17 digits here, so the date slice and the digit arithmetic below only
        // ever see digits.
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        String birthday = idCard.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // Non-lenient, so "20200230" is rejected instead of rolling over to March 1.
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            // The parsed date is midnight of the birth day, so a birthday of today still passes.
            if (date.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // A lower-case x counts as X. For example, a sum of 35 gives 35 % 11 = 2, so the last
        // character must be 'X'.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }
}
