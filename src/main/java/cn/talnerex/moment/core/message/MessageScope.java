package cn.talnerex.moment.core.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Kind of a message: JSON key "sms_type" (written as its number through HasCount) and the raw
 * type column. Each value equals the ordinal, so a parcel (which stores the ordinal) reads back
 * through fromValue.
 */
public enum MessageScope implements HasCount, Parcelable {
    INVALID(0),
    C2C(1),
    GROUP(2),
    SYSTEM(3);

    public static final Parcelable.Creator<MessageScope> CREATOR = new MessageScopeCreator();

    private final int value;

    MessageScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public int count() {
        return value;
    }

    /**
     * Unknown values resolve to INVALID.
     */
    public static MessageScope fromValue(int value) {
        for (MessageScope scope : values()) {
            if (scope.value == value) {
                return scope;
            }
        }
        return INVALID;
    }

    public static MessageScope fromType(int type) {
        return fromValue(type);
    }

    /**
     * A new, empty message of this kind; a GROUP message is a GroupMessage.
     */
    IMMessage create() {
        switch (this) {
            case C2C:
            case SYSTEM:
                return new IMMessage(this);
            case GROUP:
                return new GroupMessage();
            default:
                throw new IllegalArgumentException("Invalid message type: " + this + ".");
        }
    }

    public IMMessage fromRaw(RawMessage raw) {
        IMMessage message = create();
        message.fillFromRaw(raw);
        return message;
    }

    public IMMessage newMessage(com.a.a.y json) {
        IMMessage message = create();
        message.parseFrom(json);
        return message;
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
