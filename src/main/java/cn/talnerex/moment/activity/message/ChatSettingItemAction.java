/*
 * f.c.b_2 that casts each object it receives to UserInfo and passes it to bindFriend on the
 * captured fragment.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.model.UserInfo;

final class ChatSettingItemAction implements f.c.b_2 {
    private final ChatSettingFragment fragment;

    private ChatSettingItemAction(ChatSettingFragment fragment) {
        this.fragment = fragment;
    }

    public static f.c.b_2 create(ChatSettingFragment fragment) {
        return new ChatSettingItemAction(fragment);
    }

    @Override
    public void a(Object o) {
        fragment.bindFriend((UserInfo) o);
    }
}
