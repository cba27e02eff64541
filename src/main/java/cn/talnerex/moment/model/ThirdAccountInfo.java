/*
 * Holds a third-party account's nickname, gender, avatar path, sex, open id, access token and
 * expiry, and carries them between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the same seven fields in the same order, because a Parcel stores
 * values without names. getGender prefers the numeric sex over the stored gender string whenever
 * sex has been set.
 */
package cn.talnerex.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import cn.talnerex.moment.R;
import cn.talnerex.moment.util.ResourceUtils;

public class ThirdAccountInfo implements Parcelable {
    @SerializedName("nickname")
    private String nickname;
    private String gender;
    @SerializedName("headimgurl")
    private String avatarPath;
    /**
     * -1 marks sex as unset. A JSON reply without a sex key leaves it at -1, because Gson uses the
     * no-argument constructor, so this initializer runs.
     */
    @SerializedName("sex")
    private int sex = -1;
    private String openId;
    private String accessToken;
    private long expireTime;

    public ThirdAccountInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding a field means
     * changing both methods in step.
     */
    protected ThirdAccountInfo(Parcel in) {
        nickname = in.readString();
        gender = in.readString();
        avatarPath = in.readString();
        sex = in.readInt();
        openId = in.readString();
        accessToken = in.readString();
        expireTime = in.readLong();
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Only while sex is still -1 does the string from setGender come back. Once sex is parsed, for
     * example as 2, the resource for values other than 1 is returned and setGender has no visible
     * effect.
     */
    public String getGender() {
        // string resources labelling sex 1 and any other sex value
        return sex != -1 ? ResourceUtils.getString(sex == 1 ? R.string.man : R.string.woman) : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public String toString() {
        return "ThirdAccountInfo{" +
                "accessToken='" + accessToken + '\'' +
                ", nickName='" + nickname + '\'' +
                ", gender='" + gender + '\'' +
                ", avatarPath='" + avatarPath + '\'' +
                ", sex=" + sex +
                ", openId='" + openId + '\'' +
                ", expireTime='" + expireTime + '\'' +
                '}';
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * There is no setter, so within this class only the Parcel constructor assigns expireTime.
     */
    public long getExpireTime() {
        return expireTime;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances, and the
     * work is delegated to ThirdAccountInfoCreator.
     */
    public static final Creator<ThirdAccountInfo> CREATOR = new ThirdAccountInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not read. The fields go out in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(gender);
        dest.writeString(avatarPath);
        dest.writeInt(sex);
        dest.writeString(openId);
        dest.writeString(accessToken);
        dest.writeLong(expireTime);
    }
}
