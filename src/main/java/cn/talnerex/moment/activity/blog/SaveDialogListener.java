/*
 * Handles the save button in the owner menu by passing the click to onConfirmSave, which starts
 * the permission request and then the download of the post's video into Movies.
 */
package cn.talnerex.moment.activity.blog;

import android.content.DialogInterface;

final class SaveDialogListener implements DialogInterface.OnClickListener {
  private final BlogDetailActivity activity;

  private SaveDialogListener(BlogDetailActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(BlogDetailActivity activity) {
    return new SaveDialogListener(activity);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.onConfirmSave(dialog, which);
  }
}
