/*
 * Parcelable CREATOR for MediaFiles: it rebuilds through the Parcel constructor and allocates
 * arrays of the requested size.
 */
package cn.talnerex.moment.core;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaFilesCreator implements Parcelable.Creator<MediaFiles> {

    @Override
    public MediaFiles createFromParcel(Parcel source) {
        return new MediaFiles(source);
    }

    @Override
    public MediaFiles[] newArray(int size) {
        return new MediaFiles[size];
    }
}
