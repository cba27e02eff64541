/*
 * Click listener that holds only the fragment and passes each clicked view to the static
 * ChatSettingFragment.onSettingClick; it keeps no per-view state.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;

final class ChatSettingViewListener implements View.OnClickListener {
    private final ChatSettingFragment fragment;

    private ChatSettingViewListener(ChatSettingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ChatSettingFragment fragment) {
        return new ChatSettingViewListener(fragment);
    }

    @Override
    public void onClick(View view) {
        ChatSettingFragment.onSettingClick(fragment, view);
    }
}
