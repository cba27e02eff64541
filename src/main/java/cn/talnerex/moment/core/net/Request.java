package cn.talnerex.moment.core.net;

/**
 * 通用请求模型
 */
public class Request<T> {

    @com.a.a.a.c_2(a = "id")
    String id;

    @com.a.a.a.c_2(a = "cmd")
    String command;

    @com.a.a.a.c_2(a = "pt")
    PacketType packetType;

    /**
     * T is erased at runtime, so data only gets its concrete type through the token supplied by
     * ResponseHandler.
     */
    @com.a.a.a.c_2(a = "data")
    T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Request{" +
                "id='" + id + '\'' +
                ", command='" + command + '\'' +
                ", packageType=" + packetType +
                ", data=" + data +
                '}';
    }
}
