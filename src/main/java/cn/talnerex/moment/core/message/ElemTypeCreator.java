/*
 * Rebuilds a MessageType from a parcel by using the stored int as an index into
 * MessageType.values(), so it works only with ordinals written in the same enum order.
 */
package cn.talnerex.moment.core.message;

import android.os.Parcel;
import android.os.Parcelable;

final class ElemTypeCreator implements Parcelable.Creator<MessageType> {

    @Override
    public MessageType createFromParcel(Parcel source) {
        return MessageType.values()[source.readInt()];
    }

    @Override
    public MessageType[] newArray(int size) {
        return new MessageType[size];
    }
}
