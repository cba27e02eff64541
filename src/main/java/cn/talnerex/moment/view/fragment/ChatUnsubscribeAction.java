/*
 * Stateless singleton action that casts its argument to f.l and passes it to
 * ChatFragment.configureSubscriber.
 */
package cn.talnerex.moment.view.fragment;

final class ChatUnsubscribeAction implements f.d_2 {
    private static final ChatUnsubscribeAction INSTANCE = new ChatUnsubscribeAction();

    private ChatUnsubscribeAction() {
    }

    public static f.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        ChatFragment.configureSubscriber((f.l) o);
    }
}
