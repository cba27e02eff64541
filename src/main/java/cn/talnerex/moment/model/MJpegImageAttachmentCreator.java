package cn.talnerex.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs MJpegImageAttachment.CREATOR and rebuilds each instance through its protected Parcel
 * constructor.
 */
final class MJpegImageAttachmentCreator implements Parcelable.Creator<MJpegImageAttachment> {
    @Override
    public MJpegImageAttachment createFromParcel(Parcel source) {
        return new MJpegImageAttachment(source);
    }

    @Override
    public MJpegImageAttachment[] newArray(int size) {
        return new MJpegImageAttachment[size];
    }
}
