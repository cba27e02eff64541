/*
 * Runnable built through create that calls invalidate on the captured ImageView when it runs,
 * requesting a redraw of that view.
 */
package cn.talnerex.moment.activity.account;

import android.widget.ImageView;

final class ViewInvalidateRunnable implements Runnable {
  private final ImageView view;

  private ViewInvalidateRunnable(ImageView view) {
    this.view = view;
  }

  public static Runnable create(ImageView view) {
    return new ViewInvalidateRunnable(view);
  }

  @Override
  public void run() {
    view.invalidate();
  }
}
