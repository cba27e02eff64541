/*
 * Adds a remote file id to FileElem, kept in RawMessage.fileId, under "file_id" in JSON and after
 * the File in a parcel. Its readRaw and writeRaw do not call super, so for these elements the
 * FileElem path in extra3 is neither read nor written.
 */
package cn.talnerex.moment.core.message;

import android.os.Parcel;

public abstract class FileIdElem extends FileElem {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("file_id")
    private String fileId;

    protected FileIdElem() {
    }

    @Override
    protected void readRaw(RawMessage msgRaw) {
        this.fileId = msgRaw.fileId;
    }

    @Override
    protected void writeRaw(RawMessage msgRaw) {
        msgRaw.fileId = this.fileId;
    }

    @Override
    protected void readJson(com.a.a.ab obj) {
        this.fileId = obj.b("file_id").c();
    }

    public String getFileId() {
        return this.fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.fileId);
    }

    /**
     * Mirrors writeToParcel: the FileElem fields come first, then the file id string.
     */
    protected FileIdElem(Parcel in) {
        super(in);
        this.fileId = in.readString();
    }
}
