/*
 * Adapts SwipeRefreshLayout's refresh callback to a SwipeLayout, so each onRefresh calls the
 * layout's notifyRefresh; instances come only from create().
 */
package cn.talnerex.moment.widget;

import android.support.v4.widget.SwipeRefreshLayout;

final class SwipeRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener {

  private final SwipeLayout layout;

  private SwipeRefreshListener(SwipeLayout layout) {

    this.layout = layout;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(SwipeLayout layout) {

    return new SwipeRefreshListener(layout);
  }

  @Override
  public void onRefresh() {

    layout.notifyRefresh();
  }
}
