/*
 * Generic frame model that ResponseHandler fills from push frames, using the JSON keys id, cmd, pt
 * and data; the concrete type of data comes from the subclass's token.
 */
package cn.talnerex.moment.core.net;

/**
 * 通用请求模型
 */
public class Request<T> {

    @com.google.gson.annotations.SerializedName("id")
    String id;

    @com.google.gson.annotations.SerializedName("cmd")
    String command;

    @com.google.gson.annotations.SerializedName("pt")
    PacketType packetType;

    @com.google.gson.annotations.SerializedName("data")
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
