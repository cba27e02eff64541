/*
 * Image kinds serialized by Gson as "1" avatar, "2" message image and "3" MJPEG image.
 */
package cn.talnerex.moment.enums;

import com.google.gson.annotations.SerializedName;

public enum ImageType {
    @SerializedName("1")AVATAR,
    @SerializedName("2")MESSAGE_IMAGE,
    @SerializedName("3")MJPEG_IMAGE,
}
