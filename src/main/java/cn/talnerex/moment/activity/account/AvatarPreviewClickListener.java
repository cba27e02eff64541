/*
 * Click handler built through create that forwards each click, with the clicked view, to
 * AvatarPreviewActivity.goBack.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

final class AvatarPreviewClickListener implements View.OnClickListener {
  private final AvatarPreviewActivity activity;

  private AvatarPreviewClickListener(AvatarPreviewActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AvatarPreviewActivity activity) {
    return new AvatarPreviewClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.goBack(view);
  }
}
