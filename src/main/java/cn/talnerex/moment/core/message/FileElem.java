/*
 * Base for elements backed by a local File. The path goes to RawMessage.extra3, and the File
 * itself goes to the parcel after the MessageElem fields. An empty or null extra3 reads back as no
 * file, and no file writes null. Subclasses name their ImageType through getMessageType.
 */
package cn.talnerex.moment.core.message;

import android.os.Parcel;

import cn.talnerex.moment.enums.ImageType;
import cn.talnerex.moment.util.StringUtils;

import java.io.File;

public abstract class FileElem extends MessageElem {
    private File file;

    protected FileElem() {
    }

    @Override
    protected void readRaw(RawMessage msgRaw) {
        this.file = StringUtils.isEmpty(msgRaw.extra3) ? null : new File(msgRaw.extra3);
    }

    @Override
    protected void writeRaw(RawMessage msgRaw) {
        msgRaw.extra3 = file == null ? null : file.getPath();
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public abstract ImageType getMessageType();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(this.file);
    }

    /**
     * Reads in the same order writeToParcel writes: the base fields first, then the serialized
     * File.
     */
    protected FileElem(Parcel in) {
        super(in);
        this.file = (File) in.readSerializable();
    }

}
