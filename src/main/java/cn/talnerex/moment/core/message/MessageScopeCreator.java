/*
 * Rebuilds a MessageScope from a parcel by indexing MessageScope.values() with the stored int, so
 * the writer must use the same ordinal order.
 */
package cn.talnerex.moment.core.message;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageScopeCreator implements Parcelable.Creator<MessageScope> {

    @Override
    public MessageScope createFromParcel(Parcel source) {
        return MessageScope.values()[source.readInt()];
    }

    @Override
    public MessageScope[] newArray(int size) {
        return new MessageScope[size];
    }
}
