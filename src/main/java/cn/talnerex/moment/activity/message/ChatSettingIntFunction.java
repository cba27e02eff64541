/*
 * f.c.f_2 that captures a fragment and a position. Its a(Object) casts the argument to Integer and
 * returns ChatSettingFragment.resolveFriend(fragment, position, value).
 */
package cn.talnerex.moment.activity.message;

final class ChatSettingIntFunction implements f.c.f_2 {
    private final ChatSettingFragment fragment;
    private final int position;

    private ChatSettingIntFunction(ChatSettingFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public static f.c.f_2 create(ChatSettingFragment fragment, int position) {
        return new ChatSettingIntFunction(fragment, position);
    }

    @Override
    public Object a(Object o) {
        // Any argument that is not an Integer fails the cast with ClassCastException.
        return ChatSettingFragment.resolveFriend(fragment, position, (Integer) o);
    }
}
