/*
 * Mapping step for loadConversations: turns each cursor row into a MessageItem through
 * ChatFragment.mapConversation. It fills the per-load map it was created with, which the fragment
 * later keeps.
 */
package cn.talnerex.moment.view.fragment;

import android.database.Cursor;

import java.util.Map;

final class ConversationMapper implements f.c.f_2 {
    private final ChatFragment fragment;
    private final Map conversations;

    private ConversationMapper(ChatFragment fragment, Map conversations) {
        this.fragment = fragment;
        this.conversations = conversations;
    }

    public static f.c.f_2 create(ChatFragment fragment, Map map) {
        return new ConversationMapper(fragment, map);
    }

    @Override
    public Object a(Object o) {
        // The incoming value is cast to Cursor, so this step must come after one that yields the
        // cursor.
        return fragment.mapConversation(conversations, (Cursor) o);
    }

}
