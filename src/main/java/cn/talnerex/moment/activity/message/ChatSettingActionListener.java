/*
 * Click listener made through create that captures one ChatSettingFragment and one UserInfo. A
 * click calls the static ChatSettingFragment.onActionClick with that captured item and the view
 * that was clicked.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;

import cn.talnerex.moment.model.UserInfo;

final class ChatSettingActionListener implements View.OnClickListener {
    private final ChatSettingFragment fragment;
    private final UserInfo item;

    private ChatSettingActionListener(ChatSettingFragment fragment, UserInfo item) {
        this.fragment = fragment;
        this.item = item;
    }

    public static View.OnClickListener create(ChatSettingFragment fragment, UserInfo item) {
        return new ChatSettingActionListener(fragment, item);
    }

    @Override
    public void onClick(View view) {
        ChatSettingFragment.onActionClick(fragment, item, view);
    }
}
