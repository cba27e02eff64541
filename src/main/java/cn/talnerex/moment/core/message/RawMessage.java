/*
 * Flat storage record for one message, with fixed columns and six generic extras. IMMessage and
 * MessageElem subclasses fill it through the package-private fields. toMessage turns it back into
 * a message by resolving the scope from type. What the extras mean depends on the element:
 * MJpegImageElem uses extra1 to extra6, FileElem uses extra3, FileIdElem uses fileId and TextElem
 * uses text.
 */
package cn.talnerex.moment.core.message;

public class RawMessage {
    long id;
    /**
     * Scope code read by MessageScope.fromType in toMessage; a code that maps to INVALID makes
     * toMessage return null.
     */
    int type;
    /**
     * Written by MessageElem.checkedWrite from MessageType.getElemType and compared by
     * checkedRead, so it must match the element that reads this row.
     */
    int elemType;
    int senderId;
    String senderName;
    int receiverId;
    String receiverName;
    long timestamp;
    long seqId;
    /**
     * Read and written by GroupMessage.onReadRaw and onWriteRaw.
     */
    long groupId;
    int direction;
    int state;
    boolean isRead;
    /**
     * Holds TextElem content.
     */
    String text;
    /**
     * Holds the FileIdElem file id.
     */
    String fileId;
    /**
     * MJpegImageElem stores its local flag here as 1 or 0.
     */
    int extra1;
    /**
     * MJpegImageElem stores its direction here.
     */
    int extra2;
    /**
     * FileElem stores its file path here; null when there is no file. MJpegImageElem stores its
     * audio here instead.
     */
    String extra3;
    /**
     * extra4 to extra6 hold the MJpegImageElem small image, big image and thumbnail names, in that
     * order.
     */
    String extra4;
    String extra5;
    String extra6;

    /**
     * Returns null when type maps to MessageScope.INVALID; otherwise the resolved scope builds the
     * message from this record.
     */
    public IMMessage toMessage() {
        MessageScope scope = MessageScope.fromType(type);
        if (scope == MessageScope.INVALID) {
            return null;
        }
        return scope.fromRaw(this);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getElemType() {
        return elemType;
    }

    public void setElemType(int elemType) {
        this.elemType = elemType;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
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

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getExtra1() {
        return extra1;
    }

    public void setExtra1(int extra1) {
        this.extra1 = extra1;
    }

    public int getExtra2() {
        return extra2;
    }

    public void setExtra2(int extra2) {
        this.extra2 = extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public String getExtra4() {
        return extra4;
    }

    public void setExtra4(String extra4) {
        this.extra4 = extra4;
    }

    public String getExtra5() {
        return extra5;
    }

    public void setExtra5(String extra5) {
        this.extra5 = extra5;
    }

    public String getExtra6() {
        return extra6;
    }

    public void setExtra6(String extra6) {
        this.extra6 = extra6;
    }

    @Override
    public String toString() {
        // Prints the extras as data1 to data6, not under their field names.
        return "IMMessageRaw{" +
                "id=" + id +
                ", type=" + type +
                ", elemType=" + elemType +
                ", senderId=" + senderId +
                ", senderName='" + senderName + '\'' +
                ", receiverId=" + receiverId +
                ", receiverName='" + receiverName + '\'' +
                ", timestamp=" + timestamp +
                ", seqId=" + seqId +
                ", groupId=" + groupId +
                ", direction=" + direction +
                ", state=" + state +
                ", isRead=" + isRead +
                ", text='" + text + '\'' +
                ", fileId='" + fileId + '\'' +
                ", data1=" + extra1 +
                ", data2=" + extra2 +
                ", data3='" + extra3 + '\'' +
                ", data4='" + extra4 + '\'' +
                ", data5='" + extra5 + '\'' +
                ", data6='" + extra6 + '\'' +
                '}';
    }
}
