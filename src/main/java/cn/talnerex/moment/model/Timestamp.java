/*
 * Wraps a single long that Gson reads from the time key; toString labels it timestamp.
 */
package cn.talnerex.moment.model;

import com.google.gson.annotations.SerializedName;

public class Timestamp {
    @SerializedName("time")
    public long time;

    @Override
    public String toString() {
        return "Timestamp{" +
                "timestamp=" + time +
                '}';
    }
}
