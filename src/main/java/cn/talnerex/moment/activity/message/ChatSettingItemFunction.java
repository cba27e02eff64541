/*
 * f.c.f_2 that captures a fragment and a position. Its a(Object) casts the argument to UserInfo
 * and returns whatever ChatSettingFragment.updateFriend produces for that position and item.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.model.UserInfo;

final class ChatSettingItemFunction implements f.c.f_2 {
    private final ChatSettingFragment fragment;
    private final int position;

    private ChatSettingItemFunction(ChatSettingFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public static f.c.f_2 create(ChatSettingFragment fragment, int position) {
        return new ChatSettingItemFunction(fragment, position);
    }

    @Override
    public Object a(Object o) {
        return ChatSettingFragment.updateFriend(fragment, position, (UserInfo) o);
    }
}
