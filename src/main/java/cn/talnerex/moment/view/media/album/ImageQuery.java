package cn.talnerex.moment.view.media.album;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What an album query asks for: where the images are stored, which kinds are included, the sort
 * order and an optional bucket. An empty query asks for nothing.
 */
public class ImageQuery implements Parcelable {

    public static final Parcelable.Creator CREATOR = new ImageQueryCreator();

    StorageScope scope;
    int inclusion;
    int sort;
    String bucketId;
    boolean empty;

    ImageQuery() {
    }

    ImageQuery(Parcel parcel) {
        scope = StorageScope.values()[parcel.readInt()];
        inclusion = parcel.readInt();
        sort = parcel.readInt();
        bucketId = parcel.readString();
        empty = parcel.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scope.ordinal());
        dest.writeInt(inclusion);
        dest.writeInt(sort);
        dest.writeString(bucketId);
        dest.writeInt(empty ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ImageQuery{scope=" + scope + ", inclusion=" + inclusion + ", sort=" + sort
                + ", bucketId='" + bucketId + "', empty=" + empty + '}';
    }
}
