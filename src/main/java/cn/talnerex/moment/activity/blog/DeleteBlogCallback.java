/*
 * Finishes the delete request started by deleteBlog. Success dismisses the progress dialog and
 * leaves the screen; failure shows a delete-failed snackbar and dismisses the dialog. onError is
 * routed to onNext(false), so an error behaves like a refused delete.
 */
package cn.talnerex.moment.activity.blog;

import android.support.design.widget.Snackbar;

import cn.talnerex.moment.R;
import cn.talnerex.moment.util.EmptySubscriber;

class DeleteBlogCallback extends EmptySubscriber<Boolean> {
  final BlogDetailActivity activity;

  DeleteBlogCallback(BlogDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Boolean ok) {
    if (ok) {
      activity.dismissProgressDialog();
      activity.onBackPressed();
    } else {
      Snackbar.make(activity.mBar, R.string.delete_failed, Snackbar.LENGTH_LONG).show();
      activity.dismissProgressDialog();
    }
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    onNext(false);
  }
}
