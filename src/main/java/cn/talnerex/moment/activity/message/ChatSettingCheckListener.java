/*
 * Sends each checked-state change of a CompoundButton to onNoInterruptToggled on the owning
 * ChatSettingFragment, passing the button and its new state unchanged. The private constructor
 * leaves create as the only way to build one.
 */
package cn.talnerex.moment.activity.message;

import android.widget.CompoundButton;

final class ChatSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final ChatSettingFragment fragment;

    private ChatSettingCheckListener(ChatSettingFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(ChatSettingFragment fragment) {
        return new ChatSettingCheckListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        fragment.onNoInterruptToggled(compoundButton, b);
    }
}
