package cn.talnerex.moment.core.net;

/**
 * 请求返回对象
 *
 */
public class Response<T> {

    @com.a.a.a.c_2(a = "id")
    protected String id;

    @com.a.a.a.c_2(a = "cmd")
    protected String command;

    @com.a.a.a.c_2(a = "pt")
    protected PacketType packetType;

    /**
     * code is an int, so if it is never filled it stays 0, which isSuccess treats as success.
     */
    @com.a.a.a.c_2(a = "code")
    protected int code;

    @com.a.a.a.c_2(a = "msg")
    protected String message;

    @com.a.a.a.c_2(a = "page")
    protected int page;

    @com.a.a.a.c_2(a = "page_count")
    protected int pageCount;

    @com.a.a.a.c_2(a = "data")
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
     * Only code 0 counts as success; any other value is a failure.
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
