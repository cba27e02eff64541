/*
 * Builds conversation rows by merging message_raw and message_temp, attributing each message to
 * the other party's uid: receiver_id when direction is 0, sender_id otherwise. queryConversations
 * hands back an open cursor that the caller closes and maps row by row with readConversation,
 * while searchConversations reads and closes its own cursor. deleteConversation dereferences both
 * message DAOs, so setRawMessageDao and setTempMessageDao must be called before it.
 */
package cn.talnerex.moment.core.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import b.a.a.c.m;
import b.a.a.c.p;

import cn.talnerex.moment.core.database.RawDatabaseAccess;
import cn.talnerex.moment.model.MessageItem;
import cn.talnerex.moment.util.io.CursorCloser;
import cn.talnerex.moment.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation queries over the raw and temporary message tables.
 */
public final class ConversationDao extends RawDatabaseAccess {

    /**
     * Both DAOs stay null until their setters run; only deleteConversation uses them.
     */
    private IMMessageRawDao rawMessageDao;
    private MessageTempDao tempMessageDao;

    public ConversationDao(SQLiteDatabase database) {
        super(database);
    }

    public void setRawMessageDao(IMMessageRawDao dao){
        this.rawMessageDao = dao;
    }

    public void setTempMessageDao(MessageTempDao tempMessageDao){
        this.tempMessageDao = tempMessageDao;
    }

    public Cursor queryConversations(){
        // Inner rows invert is_read to 1-is_read so the outer sum counts unread messages per uid,
        // and is_top is true when user_info.setting_state has bit 1 set; the LEFT JOIN keeps
        // messages whose uid has no user_info row, with is_top then 0. friend_notification adds
        // one row under uid -10001 whose is_read sums 1-read_state. Output columns are uid, name,
        // text, elem_type, timestamp, state, is_read, is_top, unread_count, the positions
        // readConversation reads, sorted pinned first and then newest.
        String sql  =   "SELECT *, sum(is_read) AS unread_count FROM " +
                        "(SELECT CASE WHEN direction=0 THEN receiver_id ELSE sender_id END AS uid, " +
                        "CASE WHEN direction=0 THEN receiver_name ELSE sender_name END AS name, " +
                        "text, elem_type, timestamp, state, (1-is_read) AS is_read, " +
                        "(setting_state NOT NULL AND (setting_state & 1)>0) AS is_top " +
                        "FROM message_raw " +
                        " LEFT JOIN user_info ON uid = user_id " +
                        "UNION ALL " +
                        "SELECT CASE WHEN direction=0 THEN receiver_id ELSE sender_id END AS uid, " +
                        "CASE WHEN direction=0 THEN receiver_name ELSE sender_name END AS name, " +
                        "text, elem_type, timestamp, state, (1-is_read) AS is_read, " +
                        "(setting_state NOT NULL AND (setting_state & 1)>0) AS is_top " +
                        "FROM message_temp " +
                        " LEFT JOIN user_info ON uid = user_id " +
                        "UNION SELECT -10001 AS uid, NULL AS name, NULL AS text,-1 AS elem_type," +
                                "max(timestamp),1 AS state, sum(1-read_state) AS is_read,0 AS is_top " +
                                "FROM friend_notification GROUP BY uid HAVING count(1)>0 ORDER BY timestamp" +
                        ")" +
                        "GROUP BY uid ORDER BY is_top DESC,timestamp DESC";
        return queryRaw(sql);
    }

    /**
     * Columns 0 to 5 are read by position for any cursor; is_top at 7 and unread_count at 8 are
     * read only when there are more than six columns, so a six-column cursor still maps but leaves
     * checked and unread count unset. Column 6 is never read.
     */
    public static MessageItem readConversation(Cursor cursor){
        MessageItem conversation = new MessageItem();
        conversation.setUserId(cursor.getInt(0));
        conversation.setUserName(cursor.getString(1));
        conversation.setContentText(cursor.getString(2));
        conversation.setMessageType(cursor.getInt(3));
        conversation.setTimestamp(cursor.getLong(4));
        conversation.setState(cursor.getInt(5));
        if(cursor.getColumnCount() > 6) {
            conversation.setChecked(!cursor.isNull(7) && cursor.getInt(7) > 0);
            conversation.setUnreadCount(cursor.getInt(8));
        }
        conversation.setDateText(TimeUtils.formatTimestamp(cursor.getLong(4)));
        return conversation;
    }

    /**
     * The condition uses the same attribution as the queries but names direction 1 explicitly, so
     * rows with any other direction value are not matched. userId is an int, so the concatenated
     * text is only digits and an optional minus sign.
     */
    public void deleteConversation(int userId){
        p queryBuilder = new p(
                "(direction=0 AND receiver_id=" + userId
                + ") OR (direction=1 AND sender_id=" + userId + ")");
        rawMessageDao.l().a(queryBuilder, new m[0]).b().b();
        tempMessageDao.l().a(queryBuilder, new m[0]).b().b();
    }

    public List<MessageItem> searchConversations(String key){
        List<MessageItem> list = new ArrayList<>();
        // Escaping order matters: backslashes are doubled first so the backslashes added for % and
        // _ are not doubled again, then quotes are doubled for the SQL literal. For key 50%_off
        // the clause becomes like '%50\%\_off%' escape '\', matching that text literally anywhere;
        // %% in the format string yields a single %. Filtering runs before GROUP BY uid, so each
        // matching uid appears once, newest first.
        String sql = String.format("SELECT * FROM (" +
                " SELECT CASE WHEN direction=0 THEN receiver_id ELSE sender_id END AS uid" +
                ", CASE WHEN direction=0 THEN receiver_name ELSE sender_name END AS name" +
                ", text, timestamp, state FROM message_raw " +
                "UNION ALL " +
                " SELECT CASE WHEN direction=0 THEN receiver_id ELSE sender_id END AS uid" +
                ", CASE WHEN direction=0 THEN receiver_name ELSE sender_name END AS name" +
                ",  text, timestamp, state FROM message_temp " +
                " ORDER BY timestamp)" + //inner select
                "                where text like '%%%s%%' escape '\\'" +
                "  GROUP BY uid ORDER BY timestamp DESC ",
                key.replace("\\","\\\\").replace("%", "\\%").replace("_", "\\_").replace("'","''") );

        Cursor cursor = queryRaw(sql);
        // A null cursor yields an empty list.
        if(cursor != null){
            try {
                while (cursor.moveToNext()) {
                    MessageItem conversation = new MessageItem();
                    conversation.setUserId(cursor.getInt(0));
                    conversation.setUserName(cursor.getString(1));
                    conversation.setContentText(cursor.getString(2));
                    conversation.setTimestamp(cursor.getLong(3));
                    conversation.setState(cursor.getInt(4));

                    // The unescaped key is passed here, since the escaping only served the SQL
                    // text.
                    conversation.highlightKeyword(conversation.getContentText(), key);
                    list.add(conversation);
                }
            }finally {
                CursorCloser.close(cursor);
            }
        }
        return list;
    }
}
