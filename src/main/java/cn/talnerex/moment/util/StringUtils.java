/*
 * Null and blank checks, UUID generation, and building SQL LIKE patterns from keywords.
 */
package cn.talnerex.moment.util;

import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

/**
 * String开头的工具类
 *
 */
public final class StringUtils {


    /**
     * whether the string is null or blank
     */
    public static boolean isEmpty(CharSequence str) {
        // Unlike isNullOrEmpty, whitespace-only text such as "  " also counts as empty here.
        return str == null || isBlank(str);
    }
    
    public static boolean isNullOrEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
    
    public static boolean isBlank(CharSequence str) {
        // getTrimmedLength ignores leading and trailing chars up to and including space, so tabs
        // and newlines alone count as blank.
        return TextUtils.getTrimmedLength(str) == 0;
    }

    public static boolean equalsNullSafe(String str1, String str2) {
        // A null first argument gives false, even when both arguments are null.
        return str1 != null && str1.equals(str2);
    }
    
    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
    
    /**
     * 拼装SQL中的模糊查询模板，如查找test，
     * 生成的模板字符串为：%T%E%S%T%
     * @param keyword
     * @return
     */
    public static String toLikePattern(String keyword) {
        if (isEmpty(keyword)) {
            return "";
        }
        
        keyword = keyword.toUpperCase(Locale.getDefault());
        
        StringBuilder sb = new StringBuilder();
        sb.append('%');
        int len = keyword.length();
        for (int i = 0; i < len; i++) {
            char ch = keyword.charAt(i);
            // For example, "ab%" becomes "%A%B%\%%": each char is uppercased and followed by "%",
            // and a literal "%" gets a backslash. A backslash is doubled, as is a single quote,
            // for the SQL literal.
            if (ch == '\\') {
                sb.append("\\\\").append('%');
            } else if (ch == '\'') {
                sb.append("''").append('%');
            } else if (ch == '%') {
                sb.append("\\%").append('%');
            } else {
                sb.append(ch).append('%');
            }
        }
        keyword = sb.toString();
        return keyword;
    }
}
