/*
 * Stateless singleton function that turns its argument into conversations through
 * ChatFragment.queryConversations. Any argument that is not a Cursor makes the cast throw.
 */
package cn.talnerex.moment.view.fragment;

import android.database.Cursor;

final class ChatCursorMapper implements f.c.f_2 {
    private static final ChatCursorMapper INSTANCE = new ChatCursorMapper();

    private ChatCursorMapper() {
    }

    public static f.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ChatFragment.queryConversations((Cursor) o);
    }
}
