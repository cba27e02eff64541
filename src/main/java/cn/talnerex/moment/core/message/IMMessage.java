/*
 * Models one chat message and converts it between four forms. These are the Gson-annotated fields,
 * a JSON tree read by fromJson and parseJson, the RawMessage row made by toRaw and read by
 * fillFromRaw, and an Android Parcel. The MessageScope type picks the subclass (GroupMessage for
 * GROUP parcels) and blocks raw conversion when it is INVALID. The body is a MessageElem chosen
 * through MessageElemFactory from a numeric kind. Subclasses extend raw conversion through
 * onWriteRaw and onReadRaw, and JSON reading by overriding parseJson.
 */
package cn.talnerex.moment.core.message;

import android.os.Parcel;
import android.os.Parcelable;

public class IMMessage implements Parcelable {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("sms_id")
    long id;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("sms_type")
    MessageScope type;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("sender_id")
    int senderId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("recver_id")
    int receiverId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("send_dt")
    long timestamp;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("seq_id")
    long seqId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("sms")
    MessageElem elem;

    String senderName;
    String receiverName;

    /**
     * Defaults to 0; parseJson sets it to 1 for every message it reads.
     */
    int direction = 0;

    int state;
    boolean read;

    /**
     * Hook run as the last step of toRaw, after every base field is written, so an override can
     * add to or replace those fields.
     */
    protected void onWriteRaw(RawMessage raw) {}

    /**
     * Hook run as the last step of fillFromRaw, once all base fields are filled.
     */
    protected void onReadRaw(RawMessage raw) {}

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in one
     * method without the other shifts every later read.
     */
    protected IMMessage(Parcel in) {
        int tmpType = in.readInt();
        // The type is stored by ordinal, with -1 meaning null. Reordering MessageScope constants
        // makes parcels written before the change read back as the wrong type.
        this.type = tmpType == -1 ? null : MessageScope.values()[tmpType];
        this.id = in.readLong();
        this.senderId = in.readInt();
        this.receiverId = in.readInt();
        this.timestamp = in.readLong();
        this.seqId = in.readLong();
        // Passes MessageElem's class loader so that the parcelled element class can be resolved.
        this.elem = in.readParcelable(MessageElem.class.getClassLoader());
        this.senderName = in.readString();
        this.receiverName = in.readString();
        this.direction = in.readInt();
        this.state = in.readInt();
        this.read = in.readByte() != 0;
    }

    /**
     * Starts as INVALID, so toRaw and fillFromRaw throw until setType gives a real scope.
     */
    public IMMessage() {
        this.type = MessageScope.INVALID;
    }

    public IMMessage(MessageScope type) {
        this.type = type;
    }

    /**
     * Copies field by field. elem is shared, not cloned, so a change to the element made through
     * either message shows in both.
     */
    public IMMessage(IMMessage rawMessage) {
        this.id = rawMessage.id;
        this.type = rawMessage.type;
        this.senderId = rawMessage.senderId;
        this.receiverId = rawMessage.receiverId;
        this.timestamp = rawMessage.timestamp;
        this.seqId = rawMessage.seqId;
        this.elem = rawMessage.elem;
        this.senderName = rawMessage.senderName;
        this.receiverName = rawMessage.receiverName;
        this.direction = rawMessage.direction;
        this.state = rawMessage.state;
        this.read = rawMessage.read;
    }

    /**
     * The type-match check runs before the INVALID check. A mismatch therefore gives
     * IllegalArgumentException, and only an INVALID message paired with an INVALID raw type
     * reaches IllegalStateException.
     */
    final void fillFromRaw(RawMessage raw) {
        if (this.type != MessageScope.fromValue(raw.type)) {
            throw new IllegalArgumentException("Incompatible message type:" + this.type + " - " + raw.type + ".");
        }

        if (this.type == MessageScope.INVALID) {
            throw new IllegalStateException("Can not write to IMMessageRaw:" + "invalid type.");
        }

        this.id = raw.id;
        this.senderId = raw.senderId;
        this.senderName = raw.senderName;
        this.receiverId = raw.receiverId;
        this.receiverName = raw.receiverName;
        this.timestamp = raw.timestamp;
        this.seqId = raw.seqId;
        // The element is rebuilt from raw by the MessageElem kind that raw.elemType selects, not
        // kept from this message.
        this.elem = MessageElemFactory.create(raw.elemType).readRaw(raw);
        this.direction = raw.direction;
        this.state = raw.state;
        this.read = raw.isRead;

        onReadRaw(raw);
    }

    /**
     * Builds a new RawMessage on each call, storing the type as its getValue number, not as the
     * ordinal that the parcel uses.
     */
    public final RawMessage toRaw() {
        if (this.type == MessageScope.INVALID) {
            throw new IllegalStateException("Can not write to IMMessageRaw:" + "invalid type.");
        }
        final RawMessage raw = new RawMessage();
        raw.type = this.type.getValue();
        raw.id = this.id;

        raw.senderId = this.senderId;
        raw.senderName = this.senderName;
        raw.receiverId = this.receiverId;
        raw.receiverName = this.receiverName;
        raw.timestamp = this.timestamp;
        raw.seqId = this.seqId;
        // elem must be set; with the default null element this line throws NullPointerException.
        this.elem.checkedWrite(raw);
        raw.direction = this.direction;
        raw.state = this.state;
        raw.isRead = this.read;

        onWriteRaw(raw);
        return raw;
    }

    /**
     * Entry point for a JSON tree. It passes json.l() to parseJson, which subclasses override to
     * read extra keys.
     */
    final void parseFrom(com.a.a.y json) {
        parseJson(json.l());
    }

    protected void parseJson(com.a.a.ab json) {
        id = json.b("sms_id").e();
        senderId = json.b("sender_id").f();
        // sender_name, recver_id and recver_name are optional, so when their lookup gives null the
        // field keeps its current value. sms_id, sender_id, send_dt and sms are read without that
        // check.
        com.a.a.y y = json.b("sender_name");
        if (y != null) {
            senderName = y.c();
        }
        y = json.b("recver_id");
        if (y != null) {
            receiverId = y.f();
        }
        y = json.b("recver_name");
        if (y != null) {
            receiverName = y.c();
        }
        // The stored timestamp is 1000 times the send_dt value; for example, 1234 becomes 1234000.
        timestamp = json.b("send_dt").e() * 1000;
        y = json.b("sms");
        // The element kind comes from the mt key inside the sms object, and that whole object is
        // handed to the chosen element's reader.
        int mt = y.l().b("mt").f();
        elem = MessageElemFactory.create(mt).readJsonElement(y);
        // Every message parsed here gets direction 1 and state 1, whatever the JSON holds.
        direction = 1;
        state = 1;
    }

    public static IMMessage fromJson(com.a.a.y json) {
        com.a.a.ab jo = json.l();
        int mt = jo.b("sms_type").f();
        // The subclass to build is chosen by "sms_type" and created by the matching MessageScope.
        return MessageScope.fromValue(mt).newMessage(json);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(MessageScope type) {
        this.type = type;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getSeqId() {
        return seqId;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public MessageElem getElem() {
        return elem;
    }

    public void setElem(MessageElem elem) {
        this.elem = elem;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public int getDirection() {
        return direction;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    @Override
    public String toString() {
        return "IMMessage{" +
                "id=" + id +
                ", type=" + type +
                ", senderId=" + senderId +
                ", receiverId=" + receiverId +
                ", timestamp=" + timestamp +
                ", elem=" + elem +
                ", senderName='" + senderName + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", direction=" + direction +
                ", state=" + state +
                ", isRead=" + read +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type is written first because fromParcel peeks at it to pick the class; a null type
        // is written as -1.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeLong(this.id);
        dest.writeInt(this.senderId);
        dest.writeInt(this.receiverId);
        dest.writeLong(this.timestamp);
        dest.writeLong(this.seqId);
        dest.writeParcelable(this.elem, flags);
        dest.writeString(this.senderName);
        dest.writeString(this.receiverName);
        dest.writeInt(this.direction);
        dest.writeInt(this.state);
        // The boolean is written as one byte, 1 or 0, matching the readByte test in the parcel
        // constructor.
        dest.writeByte(this.read ? (byte) 1 : 0);
    }

    /**
     * Android locates a Parcelable's creator through a public static field named CREATOR; this one
     * routes reads through fromParcel.
     */
    public static final Creator<IMMessage> CREATOR = new IMMessageCreator();

    static IMMessage fromParcel(Parcel in) {
        // Peek at the type without consuming it; the chosen constructor reads it again.
        int oldPosition = in.dataPosition();
        int typeId = in.readInt();
        in.setDataPosition(oldPosition);

        // Stays null for INVALID, so reading such a parcel yields null.
        IMMessage message = null;

        // C2C and SYSTEM both build the base class, while GROUP builds a GroupMessage from the
        // same parcel.
        switch (MessageScope.fromValue(typeId)) {
            case C2C:
            case SYSTEM:
                message = new IMMessage(in);
                break;
            case GROUP:
                message = new GroupMessage(in);
                break;
            case INVALID:
                break;
        }
        return message;
    }

}
