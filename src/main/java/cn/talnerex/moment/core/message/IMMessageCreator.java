/*
 * Parcelable creator behind IMMessage.CREATOR. Reads delegate to IMMessage.fromParcel, which
 * returns null for an INVALID type, and newArray returns an array of nulls of the requested size.
 */
package cn.talnerex.moment.core.message;

import android.os.Parcel;
import android.os.Parcelable;

final class IMMessageCreator implements Parcelable.Creator<IMMessage> {

    @Override
    public IMMessage createFromParcel(Parcel source) {
        return parseParcel(source);
    }

    public IMMessage parseParcel(Parcel parcel) {
        return IMMessage.fromParcel(parcel);
    }

    @Override
    public IMMessage[] newArray(int size) {
        return createArray(size);
    }

    public IMMessage[] createArray(int count) {
        return new IMMessage[count];
    }

}
