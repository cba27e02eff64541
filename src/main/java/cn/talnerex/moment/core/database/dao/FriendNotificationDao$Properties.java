/*
 * Declares one constant per column of the friend_notification table that FriendNotificationDao
 * creates, each built from an index, a Java type, a property name, a flag and the column name. The
 * indices 0 to 9 follow the column order in createTable and the cursor offsets read in readEntity,
 * so reordering a constant means changing both.
 */
package cn.talnerex.moment.core.database.dao;

import b.a.a.g_2;

/**
 * Properties of entity FriendNotification.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class FriendNotificationDao$Properties {
    /**
     * UserId alone passes true, and its column user_id is the table's primary key.
     */
    public final static g_2 UserId =
            new g_2(0, Integer.class, "userId", true, "user_id");
    public final static g_2 Reason =
            new g_2(1, String.class, "reason", false, "reason");
    public final static g_2 Name =
            new g_2(2, String.class, "name", false, "name");
    public final static g_2 Content =
            new g_2(3, String.class, "content", false, "content");
    public final static g_2 PhoneNumber =
            new g_2(4, String.class, "phoneNumber", false, "phone_number");
    public final static g_2 SubType =
            new g_2(5, String.class, "subType", false, "sub_type");
    public final static g_2 NotifyType =
            new g_2(6, Integer.class, "notifyType", false, "notify_type");
    public final static g_2 Timestamp =
            new g_2(7, Long.class, "timestamp", false, "timestamp");
    public final static g_2 ReadState =
            new g_2(8, Integer.class, "readState", false, "read_state");
    public final static g_2 AddType =
            new g_2(9, Integer.class, "addType", false, "add_type");
}
