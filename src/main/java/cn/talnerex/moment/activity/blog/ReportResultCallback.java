/*
 * Shows a short snackbar after a report: report_ok for true and report_failed for false. An error
 * goes to the superclass handler first and is then handled as false, so errors also show the
 * failure message.
 */
package cn.talnerex.moment.activity.blog;

import android.support.design.widget.Snackbar;

import cn.talnerex.moment.R;
import cn.talnerex.moment.util.EmptySubscriber;

class ReportResultCallback extends EmptySubscriber<Boolean> {
  final BlogDetailActivity activity;

  ReportResultCallback(BlogDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Boolean ok) {
    Snackbar.make(activity.mBar, ok ? R.string.report_ok : R.string.report_failed,
        Snackbar.LENGTH_SHORT).show();
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    onNext(false);
  }
}
