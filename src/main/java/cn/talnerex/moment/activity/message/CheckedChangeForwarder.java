/*
 * Forwards each checked-state change of a compound button, with the button and its new state, to
 * the fragment's onNoInterruptToggled; instances come only from create.
 */
package cn.talnerex.moment.activity.message;

import android.widget.CompoundButton;

final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
  private final ChatSettingFragment fragment;

  private CheckedChangeForwarder(ChatSettingFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(ChatSettingFragment fragment) {
    return new CheckedChangeForwarder(fragment);
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    fragment.onNoInterruptToggled(button, isChecked);
  }
}
