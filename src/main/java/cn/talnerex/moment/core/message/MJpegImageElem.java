/*
 * Element holding the names of an audio part, small and big MJPEG images and a thumbnail, plus a
 * direction and an isLocal flag. readRaw, writeRaw and the parcel methods move all six values,
 * each with its own layout, while readJson fills the five JSON ones and leaves isLocal unchanged.
 * The get…File methods turn a stored string into a File only when isLocal is true and the string
 * is non-empty. For remote elements, the raw strings are read through getBigMJpegImage and
 * getThumbnail. The FileElem file goes into the parcel through super, but the raw mapping does not
 * touch it.
 */
package cn.talnerex.moment.core.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.talnerex.moment.enums.ImageType;
import cn.talnerex.moment.util.StringUtils;

import java.io.File;

public class MJpegImageElem extends FileElem {
    public static final Parcelable.Creator<MJpegImageElem> CREATOR = new MJpegImageElemCreator();
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("fid_a")
    private String audio;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("fid_sv")
    private String smallMJpegImage;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("fid_bv")
    private String bigMJpegImage;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("fid_t")
    private String thumbnail;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("dir")
    private int direction = 0;

    /**
     * Not annotated for JSON; it is set only by setLocal, readRaw or a parcel, and it decides
     * whether the file getters return anything.
     */
    private boolean isLocal;

    public MJpegImageElem() {
        this.type = MessageType.MJPEG_IMAGE;
    }

    /**
     * Reads in exactly the order writeToParcel writes, after the FileElem fields.
     */
    protected MJpegImageElem(Parcel in) {
        super(in);
        this.audio = in.readString();
        this.smallMJpegImage = in.readString();
        this.bigMJpegImage = in.readString();
        this.thumbnail = in.readString();
        this.direction = in.readInt();
        this.isLocal = in.readByte() != 0;
    }

    @Override
    public ImageType getMessageType() {
        return ImageType.MJPEG_IMAGE;
    }

    @Override
    protected void readJson(com.a.a.ab obj) {
        // fid_a is optional: when obj.b gives null, audio keeps its value, while the other four
        // keys are read without a check.
        com.a.a.y audioElement = obj.b("fid_a");
        if (audioElement != null) {
            this.audio = audioElement.c();
        }
        this.smallMJpegImage = obj.b("fid_sv").c();
        this.bigMJpegImage = obj.b("fid_bv").c();
        this.thumbnail = obj.b("fid_t").c();
        this.direction = obj.b("dir").f();
    }

    @Override
    protected void readRaw(RawMessage msgRaw) {
        // Raw mapping is extra1 local flag, extra2 direction, extra3 audio, then extra4 to extra6
        // for small, big and thumbnail.
        this.isLocal = msgRaw.extra1 > 0;
        this.direction = msgRaw.extra2;
        this.audio = msgRaw.extra3;
        this.smallMJpegImage = msgRaw.extra4;
        this.bigMJpegImage = msgRaw.extra5;
        this.thumbnail = msgRaw.extra6;
    }

    @Override
    protected void writeRaw(RawMessage msgRaw) {
        msgRaw.extra1 = this.isLocal ? 1 : 0;
        msgRaw.extra2 = this.direction;
        msgRaw.extra3 = this.audio;
        msgRaw.extra4 = this.smallMJpegImage;
        msgRaw.extra5 = this.bigMJpegImage;
        msgRaw.extra6 = this.thumbnail;
    }

    public File getAudioFile() {
        // Example: isLocal true with audio "a.amr" gives new File("a.amr"); isLocal false, or an
        // empty or null audio, gives null.
        return this.isLocal && !StringUtils.isEmpty(this.audio) ? new File(this.audio) : null;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public File getSmallFile() {
        return this.isLocal && !StringUtils.isEmpty(this.smallMJpegImage) ? new File(this.smallMJpegImage) : null;
    }

    public void setSmallMJpegImage(String smallMJpegImage) {
        this.smallMJpegImage = smallMJpegImage;
    }

    public String getBigMJpegImage() {
        return bigMJpegImage;
    }

    public File getBigFile() {
        return this.isLocal && !StringUtils.isEmpty(this.bigMJpegImage) ? new File(this.bigMJpegImage) : null;
    }

    public void setBigMJpegImage(String bigMJpegImage) {
        this.bigMJpegImage = bigMJpegImage;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public File getThumbnailFile() {
        return this.isLocal && !StringUtils.isEmpty(this.thumbnail)? new File(this.thumbnail) : null;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    @Override
    public String toString() {
        return "MJpegImageElem{" +
                "audio='" + audio + '\'' +
                ", smallMJpegImage='" + smallMJpegImage + '\'' +
                ", bigMJpegImage='" + bigMJpegImage + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", direction=" + direction +
                ", isLocal=" + isLocal +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.audio);
        dest.writeString(this.smallMJpegImage);
        dest.writeString(this.bigMJpegImage);
        dest.writeString(this.thumbnail);
        dest.writeInt(this.direction);
        // isLocal goes last as the byte 1 or 0, and the constructor reads any non-zero byte as
        // true.
        dest.writeByte(this.isLocal ? (byte) 1 : (byte) 0);
    }
}
