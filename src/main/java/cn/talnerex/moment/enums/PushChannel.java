package cn.talnerex.moment.enums;

import com.a.a.a.c_2;

/**
 * Annotated values run 1 to 3 in declaration order.
 */
public enum  PushChannel {
    @c_2(a = "1") GENERAL,
    @c_2(a = "2") XIAO_MI,
    @c_2(a = "3") APPLE
}
