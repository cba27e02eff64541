/*
 * Plain, non-debounced View.OnClickListener that passes the clicked view to
 * SettingNickNameActivity.saveName. Every click reaches saveName.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

final class SettingNickNameClick implements View.OnClickListener {

  private final SettingNickNameActivity activity;

  private SettingNickNameClick(SettingNickNameActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SettingNickNameActivity activity) {
    return new SettingNickNameClick(activity);
  }

  @Override
  public void onClick(View v) {
    activity.saveName(v);
  }
}
