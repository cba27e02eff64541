/*
 * Handles the delete button in the owner menu by passing the click to onConfirmDelete, which shows
 * progress and starts the delete request. Instances come from create, because the constructor is
 * private.
 */
package cn.talnerex.moment.activity.blog;

import android.content.DialogInterface;

final class DeleteDialogListener implements DialogInterface.OnClickListener {
  private final BlogDetailActivity activity;

  private DeleteDialogListener(BlogDetailActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(BlogDetailActivity activity) {
    return new DeleteDialogListener(activity);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.onConfirmDelete(dialog, which);
  }
}
