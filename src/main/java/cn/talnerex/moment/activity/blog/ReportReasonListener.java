/*
 * One handler shared by all four report reason buttons. It passes the clicked index to
 * onReasonSelected, which sends it as the report reason, so the order of the buttons sets the
 * reason value.
 */
package cn.talnerex.moment.activity.blog;

import android.content.DialogInterface;

final class ReportReasonListener implements DialogInterface.OnClickListener {
  private final BlogDetailActivity activity;

  private ReportReasonListener(BlogDetailActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(BlogDetailActivity activity) {
    return new ReportReasonListener(activity);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.onReasonSelected(dialog, which);
  }
}
