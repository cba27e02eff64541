/*
 * Text element whose only content is a string, stored in RawMessage.text, under "c" in JSON and
 * after the MessageElem type in a parcel. The default constructor sets type TEXT so that
 * checkedRead and checkedWrite accept it.
 */
package cn.talnerex.moment.core.message;

import android.os.Parcel;
import android.os.Parcelable;

public class TextElem extends MessageElem {
    public static final Parcelable.Creator<TextElem> CREATOR = new TextElemCreator();
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("c")
    private String text;

    public TextElem() {
        this.type = MessageType.TEXT;
    }

    @Override
    protected void readRaw(RawMessage msgRaw) {
        this.text = msgRaw.text;
    }

    @Override
    protected void writeRaw(RawMessage msgRaw) {
        msgRaw.text = this.text;
    }

    @Override
    protected void readJson(com.a.a.ab obj) {
        this.text = obj.b("c").c();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "TextElem{" +
                "text='" + text + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.text);
    }

    /**
     * Reads the type through super and then the text, mirroring writeToParcel.
     */
    protected TextElem(Parcel in) {
        super(in);
        this.text = in.readString();
    }
}
