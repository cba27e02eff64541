/*
 * Image element identified by a file id. The default constructor sets type IMAGE so that
 * checkedRead and checkedWrite accept it, while the parcel constructor takes the type from the
 * parcel.
 */
package cn.talnerex.moment.core.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.talnerex.moment.enums.ImageType;

public class ImageElem extends FileIdElem {
    public static final Parcelable.Creator<ImageElem> CREATOR = new ImageElemCreator();

    public ImageElem() {
        this.type = MessageType.IMAGE;
    }

    @Override
    public ImageType getMessageType() {
        return ImageType.MESSAGE_IMAGE;
    }

    protected ImageElem(Parcel in) {
        super(in);
    }
}
