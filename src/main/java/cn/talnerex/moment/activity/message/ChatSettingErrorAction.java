/*
 * Shared stateless f.c.b_2 whose a(Object) casts its argument to Throwable and passes it to
 * ChatSettingFragment.ignoreLoadError.
 */
package cn.talnerex.moment.activity.message;

final class ChatSettingErrorAction implements f.c.b_2 {
    private static final ChatSettingErrorAction instance = new ChatSettingErrorAction();

    private ChatSettingErrorAction() {
    }

    public static f.c.b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object o) {
        ChatSettingFragment.ignoreLoadError((Throwable) o);
    }
}
