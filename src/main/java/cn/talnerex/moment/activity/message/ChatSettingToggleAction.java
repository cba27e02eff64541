/*
 * f.c.b_2 that captures a fragment and one UserInfo. Each value it receives is cast to Boolean and
 * applied to that captured item through ChatSettingFragment.applyToggle.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.model.UserInfo;

final class ChatSettingToggleAction implements f.c.b_2 {
    private final ChatSettingFragment fragment;
    private final UserInfo item;

    private ChatSettingToggleAction(ChatSettingFragment fragment, UserInfo item) {
        this.fragment = fragment;
        this.item = item;
    }

    public static f.c.b_2 create(ChatSettingFragment fragment, UserInfo item) {
        return new ChatSettingToggleAction(fragment, item);
    }

    @Override
    public void a(Object o) {
        ChatSettingFragment.applyToggle(fragment, item, (Boolean) o);
    }
}
