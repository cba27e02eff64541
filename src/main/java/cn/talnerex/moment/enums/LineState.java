package cn.talnerex.moment.enums;

import com.a.a.a.c_2;

public enum LineState {
    @c_2(a = "0") OFFLINE,
    @c_2(a = "1") ONLINE,
    /**
     * BREAK_OUT carries a word value rather than a digit like the other two.
     */
    @c_2(a = "break_out") BREAK_OUT
}
