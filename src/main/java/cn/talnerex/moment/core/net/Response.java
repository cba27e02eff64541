/*
 * Reply envelope with the JSON keys id, cmd, pt, code, msg, page, page_count and data.
 * ResponseException builds its message from command, code and msg.
 */
package cn.talnerex.moment.core.net;

/**
 * 请求返回对象
 *
 */
public class Response<T> {

    @com.google.gson.annotations.SerializedName("id")
    protected String id;

    @com.google.gson.annotations.SerializedName("cmd")
    protected String command;

    @com.google.gson.annotations.SerializedName("pt")
    protected PacketType packetType;

    @com.google.gson.annotations.SerializedName("code")
    protected int code;

    @com.google.gson.annotations.SerializedName("msg")
    protected String message;

    @com.google.gson.annotations.SerializedName("page")
    protected int page;

    @com.google.gson.annotations.SerializedName("page_count")
    protected int pageCount;

    @com.google.gson.annotations.SerializedName("data")
    protected T data;

    public String getCommand() {
        return command;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * Only code 0 counts as success. A frame without a code field leaves the int at its default 0,
     * so it also reads as success.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "Response{" +
                "id='" + id + '\'' +
                ", command='" + command + '\'' +
                ", packageType=" + packetType +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", page=" + page +
                ", pageCount=" + pageCount +
                ", data=" + data +
                '}';
    }
}
