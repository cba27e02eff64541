/*
 * Describes each of the 21 columns of the message_raw table as a g_2 constant, each built from an
 * ordinal, a Java type, an entity property name, a boolean flag and a column name; only Id has the
 * flag set. The ordinals follow the column order in IMMessageRawDao.createTable and the cursor
 * offsets its readEntity uses, so reordering entries here without changing both would misalign
 * them. IMMessageRawDao.markRead builds its update from the IsRead, SenderId and GroupId
 * constants.
 */
package cn.talnerex.moment.core.database.dao;

import b.a.a.g_2;

/**
 * Properties of entity RawMessage.<br/>
 * Can be used for referencing column names.
 */
public class IMMessageRawDao$Properties {
    public final static g_2 Id = new g_2(0, int.class, "id", true, "id");
    public final static g_2 SeqId = new g_2(1, int.class, "seqId", false, "seq_id");
    public final static g_2 Type = new g_2(2, int.class, "type", false, "type");
    public final static g_2 ElemType = new g_2(3, int.class, "elemType", false, "elem_type");
    public final static g_2 SenderId = new g_2(4, int.class, "senderId", false, "sender_id");
    public final static g_2 SenderName = new g_2(5, String.class, "senderName", false, "sender_name");
    public final static g_2 ReceiverId = new g_2(6, int.class, "receiverId", false, "receiver_id");
    public final static g_2 ReceiverName = new g_2(7, String.class, "receiverName", false, "receiver_name");
    public final static g_2 Timestamp = new g_2(8, long.class, "timestamp", false, "timestamp");
    public final static g_2 GroupId = new g_2(9, long.class, "groupId", false, "group_id");
    public final static g_2 Direction = new g_2(10, int.class, "direction", false, "direction");
    public final static g_2 State = new g_2(11, int.class, "state", false, "state");
    /**
     * IsRead is declared as Boolean while the table holds it as an INTEGER of 1 or 0;
     * IMMessageRawDao converts in both directions.
     */
    public final static g_2 IsRead = new g_2(12, Boolean.class, "isRead", false, "is_read");
    public final static g_2 Text = new g_2(13, String.class, "text", false, "text");
    public final static g_2 FileId = new g_2(14, String.class, "fileId", false, "file_id");
    /**
     * Data1 to Data6 carry the data1 to data6 columns but are filled through the entity's extra1
     * to extra6 accessors, so the names differ between entity and table.
     */
    public final static g_2 Data1 = new g_2(15, int.class, "data1", false, "data1");
    public final static g_2 Data2 = new g_2(16, int.class, "data2", false, "data2");
    public final static g_2 Data3 = new g_2(17, String.class, "data3", false, "data3");
    public final static g_2 Data4 = new g_2(18, String.class, "data4", false, "data4");
    public final static g_2 Data5 = new g_2(19, String.class, "data5", false, "data5");
    public final static g_2 Data6 = new g_2(20, String.class, "data6", false, "data6");
}
