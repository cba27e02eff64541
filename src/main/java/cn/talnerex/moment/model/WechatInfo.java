/*
 * Holds an open id, an access token, a refresh token and an expiry value, parsed by Gson from
 * openid, access_token, refresh_token and expires_in. It carries them between Android components
 * as a Parcelable. Only openId and accessToken have getters, and the other two are only written to
 * parcels and shown in toString.
 */
package cn.talnerex.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WechatInfo implements Parcelable {
    @SerializedName("openid")
    private String openId;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("expires_in")
    private long expireIn;

    public String getAccessToken() {
        return accessToken;
    }


    public String getOpenId() {
        return openId;
    }


    @Override
    public String toString() {
        return "WechatInfo{" +
                "accessToken='" + accessToken + '\'' +
                ", openId='" + openId + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", expireIn='" + expireIn + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The four values go out in the order the Parcel constructor reads them, so reordering one
     * side alone would swap fields on the way back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.openId);
        dest.writeString(this.accessToken);
        dest.writeString(this.refreshToken);
        dest.writeLong(this.expireIn);
    }

    public WechatInfo() {
    }

    protected WechatInfo(Parcel in) {
        this.openId = in.readString();
        this.accessToken = in.readString();
        this.refreshToken = in.readString();
        this.expireIn = in.readLong();
    }

    /**
     * Android finds this field by the name CREATOR. It is an inline anonymous class rather than a
     * separate creator, and newArray returns an array of nulls.
     */
    public static final Creator<WechatInfo> CREATOR = new Creator<WechatInfo>() {
        @Override
        public WechatInfo createFromParcel(Parcel source) {
            return new WechatInfo(source);
        }

        @Override
        public WechatInfo[] newArray(int size) {
            return new WechatInfo[size];
        }
    };
}
