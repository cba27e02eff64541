/*
 * Shared stateless f.c.b_2 whose a(Object) casts its argument to Throwable and passes it to
 * ChatSettingFragment.handleError.
 */
package cn.talnerex.moment.activity.message;

final class ChatSettingDismissAction implements f.c.b_2 {
    private static final ChatSettingDismissAction instance = new ChatSettingDismissAction();

    private ChatSettingDismissAction() {
    }

    public static f.c.b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object o) {
        ChatSettingFragment.handleError((Throwable) o);
    }
}
