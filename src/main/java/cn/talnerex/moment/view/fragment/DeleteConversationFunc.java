/*
 * Stateless single-instance mapping step that deletes a conversation: it casts the incoming value
 * to Integer and calls ChatFragment.deleteConversationById.
 */
package cn.talnerex.moment.view.fragment;

final class DeleteConversationFunc implements f.c.f_2 {
    private static final DeleteConversationFunc INSTANCE = new DeleteConversationFunc();
    private DeleteConversationFunc() {
    }

    public static f.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object userId) {
        // The value is the boxed user id that deleteConversation starts its chain with.
        return ChatFragment.deleteConversationById((Integer) userId);
    }
}
