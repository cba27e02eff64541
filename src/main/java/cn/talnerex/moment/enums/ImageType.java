package cn.talnerex.moment.enums;

import com.a.a.a.c_2;

/**
 * Annotated values 1 to 3 follow declaration order; there is no invalid constant.
 */
public enum ImageType {
    @c_2(a = "1")AVATAR,
    @c_2(a = "2")MESSAGE_IMAGE,
    @c_2(a = "3")MJPEG_IMAGE,
}
