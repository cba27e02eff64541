/*
 * Turns a RawMessage into a ProfileInfo by copying its fields one by one through setters.
 */
package cn.talnerex.moment.model;

import cn.talnerex.moment.core.message.RawMessage;

public class ProfileInfo extends RawMessage {
    public ProfileInfo() {
    }

    public ProfileInfo(RawMessage sourceMessage) {
        setId(sourceMessage.getId());
        setType(sourceMessage.getType());
        setElemType(sourceMessage.getElemType());
        setSenderId(sourceMessage.getSenderId());
        setSenderName(sourceMessage.getSenderName());
        setReceiverId(sourceMessage.getReceiverId());
        setReceiverName(sourceMessage.getReceiverName());
        setTimestamp(sourceMessage.getTimestamp());
        setSeqId(sourceMessage.getSeqId());
        setGroupId(sourceMessage.getGroupId());
        setDirection(sourceMessage.getDirection());
        setState(sourceMessage.getState());
        setRead(sourceMessage.isRead());
        setText(sourceMessage.getText());
        setFileId(sourceMessage.getFileId());

        // Extras 3 and 4 keep their slots, while extras 1 and 2 move to slots 5 and 6 as text
        // through String.valueOf; extras 1 and 2 of the new object are not set here.
        setExtra3(sourceMessage.getExtra3());
        setExtra4(sourceMessage.getExtra4());
        setExtra5(String.valueOf(sourceMessage.getExtra1()));
        setExtra6(String.valueOf(sourceMessage.getExtra2()));
    }
}
