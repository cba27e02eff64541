/*
 * Passes every click, with the clicked view, to the ChatSettingFragment given to create by calling
 * its onRemarkClick.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;

final class ClickForwarder implements View.OnClickListener {
  private final ChatSettingFragment fragment;

  private ClickForwarder(ChatSettingFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ChatSettingFragment fragment) {
    return new ClickForwarder(fragment);
  }

  @Override public void onClick(View view) {
    fragment.onRemarkClick(view);
  }
}
