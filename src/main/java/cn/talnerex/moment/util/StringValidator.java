/*
 * Format checks for passwords, codes and usernames, plus adding a leading "+" to phone strings.
 */
package cn.talnerex.moment.util;

import java.util.regex.Pattern;

public final class StringValidator {

    public static boolean isValidPassword(String password) {
        return matches(password, "^[0-9A-Za-z]{6,20}$");
    }

    public static boolean isValidCode(String code) {
        // Only the length is checked, so any four characters pass unless all are blank.
        return !StringUtils.isEmpty(code) && code.length() == 4;
    }
    
    public static boolean isValidUsername(String username) {
        // A letter followed by 5 to 19 letters or digits, 6 to 20 characters in all.
        return matches(username, "^[a-zA-Z][a-zA-Z0-9]{5,19}$");
    }

    private static boolean matches(String str, String pattern) {
        return Pattern.compile(pattern).matcher(str).find();
    }
    
    public static String addPlusPrefix(String phone) {
        if (!StringUtils.isEmpty(phone) && !phone.startsWith("+")) {
            return "+" + phone;
        }
        return phone;
    }
}
