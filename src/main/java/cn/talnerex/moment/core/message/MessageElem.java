/*
 * Abstract message payload tagged with a MessageType, which subclasses set in their constructors.
 * Conversion to and from RawMessage goes through checkedRead and checkedWrite, which guard the
 * type and then call the subclass readRaw or writeRaw. JSON goes through readJsonElement into
 * readJson. In a parcel, the type is written first as its ordinal, or -1 for null, and subclasses
 * add their own fields after calling super.
 */
package cn.talnerex.moment.core.message;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class MessageElem implements Parcelable {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("mt")
    protected MessageType type;

    public MessageElem() {
        type = MessageType.INVALID;
    }

    /**
     * 从IMMessageRaw中读取消息
     */
    protected abstract void readRaw(RawMessage msgRaw);

    /**
     * 从json对象中读取消息内容
     */
    protected abstract void readJson(com.a.a.ab obj);

    final void checkedRead(RawMessage msgRaw) {
        // Reading requires the raw elemType to map to this element's own type; for example, a
        // TextElem given an image row throws IllegalArgumentException.
        if (type != MessageType.fromElemType(msgRaw.elemType)) {
            throw new IllegalArgumentException("Incompatible elem type:" + type + " - " + msgRaw.elemType + ".");
        }
        if (type == MessageType.INVALID) {
            throw new IllegalStateException("Can not write to IMMessageRaw:invalid type.");
        }
        readRaw(msgRaw);
    }

    /**
     * 将消息写入到IMMessageRaw
     */
    protected abstract void writeRaw(RawMessage msgRaw);

    final void checkedWrite(RawMessage msgRaw) {
        if (type == MessageType.INVALID) {
            throw new IllegalStateException("Can not write to IMMessageRaw:invalid type.");
        }
        // elemType is stamped before writeRaw, so the row records which element type wrote it, and
        // checkedRead later compares against it.
        msgRaw.elemType = type.getElemType();
        writeRaw(msgRaw);
    }

    final void readJsonElement(com.a.a.y element) {
        readJson(element.l());
    }

    public MessageType getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    protected MessageElem(Parcel in) {
        int tmpType = in.readInt();
        // -1 restores a null type; any other value must be a valid MessageType ordinal.
        this.type = tmpType == -1 ? null : MessageType.values()[tmpType];
    }

    /**
     * Unchecked casts: calling the wrong one throws ClassCastException, so check getType first.
     */
    public ImageElem asImage() {
        return (ImageElem) this;
    }

    public MJpegImageElem asMJpegImage() {
        return (MJpegImageElem) this;
    }
}
