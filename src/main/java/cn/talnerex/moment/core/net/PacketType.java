/*
 * Packet kinds for the "pt" field; the annotations serialize the constants as the strings "1" and
 * "2", while SocketManager.handleFrame compares the raw ints.
 */
package cn.talnerex.moment.core.net;

/**
 * 数据报的包类型
 */
public enum PacketType {
    /**
     * 请求包
     */
    @com.google.gson.annotations.SerializedName("" + PacketType.REQUEST_TYPE)
    REQUEST,

    /**
     * 响应包
     */
    @com.google.gson.annotations.SerializedName("" + PacketType.RESPONSE_TYPE)
    RESPONSE;

    /* 包类型常量 */
    public static final int REQUEST_TYPE = 1;
    public static final int RESPONSE_TYPE = 2;
}
