package cn.talnerex.moment.core.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Kind of a message element: JSON key "mt" (written as its number through HasCount), the raw
 * elem_type column and the chat item view type.
 */
public enum MessageType implements HasCount, Parcelable {
    INVALID(0),
    TEXT(1),
    IMAGE(2),
    MJPEG_IMAGE(3);

    public static final Parcelable.Creator<MessageType> CREATOR = new ElemTypeCreator();

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int getElemType() {
        return value;
    }

    @Override
    public int count() {
        return value;
    }

    /**
     * Unknown values resolve to INVALID.
     */
    public static MessageType fromValue(int value) {
        for (MessageType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return INVALID;
    }

    public static MessageType fromElemType(int elemType) {
        return fromValue(elemType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
