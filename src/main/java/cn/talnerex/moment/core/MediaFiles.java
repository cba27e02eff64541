/*
 * Parcelable holder of the files, text and dir value for one post; PendingTask builds a post from
 * its text, dir, packaged and thumbnail. writeToParcel and the Parcel constructor handle the
 * fields in the same order, and MediaFilesCreator rebuilds instances through that constructor.
 */
package cn.talnerex.moment.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class MediaFiles implements Parcelable {

    public static final Parcelable.Creator<MediaFiles> CREATOR = new MediaFilesCreator();

    public File packaged;
    public File source;
    public File compressed;
    public File thumbnail;
    public File zip;
    public File audio;
    public String text;
    /**
     * Copied into the post as is; 0 unless set.
     */
    public int dir = 0;

    MediaFiles() {
    }

    /**
     * The read order must match writeToParcel exactly, so a new field goes at the same position in
     * both. File objects are Serializable, and a null field is read back as null.
     */
    MediaFiles(Parcel parcel) {
        packaged = (File) parcel.readSerializable();
        source = (File) parcel.readSerializable();
        compressed = (File) parcel.readSerializable();
        thumbnail = (File) parcel.readSerializable();
        zip = (File) parcel.readSerializable();
        audio = (File) parcel.readSerializable();
        text = parcel.readString();
        dir = parcel.readInt();
    }

    /**
     * File is immutable, so sharing the references gives an independent copy of the values.
     */
    public MediaFiles(MediaFiles provider) {
        this.packaged = provider.packaged;
        this.source = provider.source;
        this.compressed = provider.compressed;
        this.thumbnail = provider.thumbnail;
        this.zip = provider.zip;
        this.audio = provider.audio;
        this.text = provider.text;
        this.dir = provider.dir;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(packaged);
        dest.writeSerializable(source);
        dest.writeSerializable(compressed);
        dest.writeSerializable(thumbnail);
        dest.writeSerializable(zip);
        dest.writeSerializable(audio);
        dest.writeString(text);
        dest.writeInt(dir);
    }
}
