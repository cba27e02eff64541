/*
 * On error, calls the fragment's onToggleError with the button, checked state and int code
 * captured by create, plus the error cast to Throwable.
 */
package cn.talnerex.moment.activity.message;

import android.widget.CompoundButton;

import f.c.b_2;

final class ToggleErrorConsumer implements b_2 {
  private final ChatSettingFragment fragment;
  private final CompoundButton button;
  private final boolean checked;
  private final int code;

  private ToggleErrorConsumer(ChatSettingFragment fragment, CompoundButton button, boolean checked, int code) {
    this.fragment = fragment;
    this.button = button;
    this.checked = checked;
    this.code = code;
  }

  /**
   * Parameter order here is button, checked, code, unlike ToggleResultConsumer.create, which takes
   * its int before the button.
   */
  public static b_2 create(ChatSettingFragment fragment, CompoundButton button, boolean checked, int code) {
    return new ToggleErrorConsumer(fragment, button, checked, code);
  }

  @Override public void a(Object error) {
    fragment.onToggleError(button, checked, code, (Throwable)error);
  }
}
