/*
 * Builds an uppercase key from a string one char at a time, through d.a.a.e_2.a and the shared
 * tokenizer that the static block configures once.
 */
package cn.talnerex.moment.util;

public final class PinyinUtils {
    
    private static final d.a.a.a.b_2 PINYIN_TOKENIZER = new d.a.a.a.b_2();
    static {
        PINYIN_TOKENIZER.a(d.a.a.a.a_2.a);
        PINYIN_TOKENIZER.a(d.a.a.a.c_2.b);
    }

    public static String getPinyinInitials(String str) {
        if (str == null || "".equals(str.trim())) {
            // Null or blank input gives a one-char string of char 127, which orders after every
            // ASCII letter.
            return String.valueOf((char)127);
        }
        
        StringBuilder retValue = new StringBuilder();
        try {
            int length = str.length();
            for (int i = 0; i < length; i++) {
                char sourceChar = str.charAt(i);
                String sourceStr = String.valueOf(sourceChar);
                String itemStr = d.a.a.e_2.a(sourceStr, PINYIN_TOKENIZER, "", false);
                if (StringUtils.isEmpty(itemStr)) {
                    retValue.append(sourceChar);
                } else {
                    // When conversion yields text, the key gets that text followed by the original
                    // character; otherwise it gets the character alone.
                    retValue.append(itemStr);
                    retValue.append(sourceStr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure, the whole input is appended to whatever was already built.
            retValue.append(str);
        }

        char charAt = retValue.charAt(0);
        // A key whose first char is not an ASCII letter gets char 127 in front, so such keys sort
        // after letter-led ones in a plain char comparison.
        if (('a' > charAt || charAt > 'z') && ('A' > charAt || charAt > 'Z')) {
            retValue.insert(0, (char)127);
        }
        return retValue.toString().toUpperCase();
    }
}
