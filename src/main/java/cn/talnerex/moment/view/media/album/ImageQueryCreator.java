/*
 * Parcelable creator that rebuilds an ImageQuery from a Parcel through its Parcel constructor and
 * allocates ImageQuery arrays; the raw interface methods delegate to the typed ones.
 */
package cn.talnerex.moment.view.media.album;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageQueryCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.createItem(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createItemArray(size);
    }

    public ImageQuery createItem(Parcel parcel) {
        return new ImageQuery(parcel);
    }

    public ImageQuery[] createItemArray(int size) {
        return new ImageQuery[size];
    }
}
