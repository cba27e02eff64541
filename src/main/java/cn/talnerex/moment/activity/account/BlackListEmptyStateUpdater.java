/*
 * After the superclass a runs, shows the activity's empty view when its adapter holds zero items
 * and hides it otherwise.
 */
package cn.talnerex.moment.activity.account;

import android.support.v7.widget.eb;
import android.view.View;

class BlackListEmptyStateUpdater extends eb {
  final BlackListActivity activity;

  BlackListEmptyStateUpdater(BlackListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a() {
    super.a();
    activity.mEmptyView.setVisibility((activity.adapter.getItemCount() == 0) ? View.VISIBLE : View.GONE);
  }
}
