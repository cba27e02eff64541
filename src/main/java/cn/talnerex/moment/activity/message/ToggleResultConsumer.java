/*
 * On a result, calls the fragment's applyToggleResult with the toggle id, button and checked state
 * captured by create, plus the result cast to Boolean.
 */
package cn.talnerex.moment.activity.message;

import android.widget.CompoundButton;

import f.c.b_2;

final class ToggleResultConsumer implements b_2 {
  private final ChatSettingFragment fragment;
  private final int toggleId;
  private final CompoundButton button;
  private final boolean checked;

  private ToggleResultConsumer(ChatSettingFragment fragment, int toggleId, CompoundButton button, boolean checked) {
    this.fragment = fragment;
    this.toggleId = toggleId;
    this.button = button;
    this.checked = checked;
  }

  public static b_2 create(ChatSettingFragment fragment, int toggleId, CompoundButton button, boolean checked) {
    return new ToggleResultConsumer(fragment, toggleId, button, checked);
  }

  /**
   * A null result passes the cast unchanged; any non-Boolean value throws ClassCastException
   * before the fragment is called.
   */
  @Override public void a(Object result) {
    fragment.applyToggleResult(toggleId, button, checked, (Boolean)result);
  }
}
