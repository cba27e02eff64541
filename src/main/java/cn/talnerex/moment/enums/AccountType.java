package cn.talnerex.moment.enums;

import com.a.a.a.c_2;

public enum AccountType {
    @c_2(a = "1") PHONE_NUMBER,
    @c_2(a = "2") EMAIL,
    @c_2(a = "3") QQ,
    @c_2(a = "4") WEI_CHAT,
    @c_2(a = "5") APP_ID,
    /**
     * INVALID is the only constant whose annotated value is not numeric.
     */
    @c_2(a = "invalid") INVALID,
}
