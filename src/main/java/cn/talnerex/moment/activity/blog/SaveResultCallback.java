/*
 * Ends the save flow by showing download_success or download_failed and dismissing the progress
 * dialog that loadPictureObservable showed. An error goes to the superclass handler and is then
 * treated as false, so the dialog is dismissed on failure too.
 */
package cn.talnerex.moment.activity.blog;

import android.support.design.widget.Snackbar;

import cn.talnerex.moment.R;
import cn.talnerex.moment.util.EmptySubscriber;

class SaveResultCallback extends EmptySubscriber<Boolean> {
  final BlogDetailActivity activity;

  SaveResultCallback(BlogDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Boolean ok) {
    Snackbar.make(activity.mBar, ok ? R.string.download_success : R.string.download_failed,
        Snackbar.LENGTH_LONG).show();
    activity.dismissProgressDialog();
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    onNext(false);
  }
}
