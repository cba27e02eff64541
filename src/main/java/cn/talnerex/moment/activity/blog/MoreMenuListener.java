/*
 * Handles the report button in the visitor menu by passing the dialog and the clicked index to
 * showReasonDialog, which replaces that button with four reason buttons in the same dialog.
 */
package cn.talnerex.moment.activity.blog;

import android.content.DialogInterface;

final class MoreMenuListener implements DialogInterface.OnClickListener {
  private final BlogDetailActivity activity;

  private MoreMenuListener(BlogDetailActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(BlogDetailActivity activity) {
    return new MoreMenuListener(activity);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.showReasonDialog(dialog, which);
  }
}
