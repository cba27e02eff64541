/*
 * Click listener made through create that captures one ChatSettingFragment and one UserInfo. A
 * click calls the static ChatSettingFragment.onFriendClick with that captured item and the view
 * that was clicked.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;

import cn.talnerex.moment.model.UserInfo;

final class ChatSettingClickListener implements View.OnClickListener {
    private final ChatSettingFragment fragment;
    private final UserInfo item;

    private ChatSettingClickListener(ChatSettingFragment fragment, UserInfo item) {
        this.fragment = fragment;
        this.item = item;
    }

    public static View.OnClickListener create(ChatSettingFragment fragment, UserInfo item) {
        return new ChatSettingClickListener(fragment, item);
    }

    @Override
    public void onClick(View view) {
        ChatSettingFragment.onFriendClick(fragment, item, view);
    }
}
