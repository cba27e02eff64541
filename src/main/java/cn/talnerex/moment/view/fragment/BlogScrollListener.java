/*
 * Scroll callbacks for the blog grid. Swipe refresh stays enabled only while the first item is
 * fully visible. An idle stop on a trailing placeholderPost requests the next page.
 */
package cn.talnerex.moment.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.em;

import cn.talnerex.moment.model.DynamicList;

class BlogScrollListener extends em {
    final BlogFragment fragment;
    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Example: a first fully visible position of 0 enables refresh; 3, or -1 when no item is
        // fully visible, disables it.
        fragment.mRefreshLayout.setEnabled(gridLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        super.a(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleIndex = gridLayoutManager.findLastCompletelyVisibleItemPosition();
            // All four must hold, checked left to right, so the list lookup runs only once the
            // index equals the last position. Example: with 20 items, index 19 must be
            // placeholderPost by identity.
            if (!DynamicList.isEndFlag(fragment.lastCursor)
                    && !fragment.mRefreshLayout.isRefreshing()
                    && (lastVisibleIndex == gridLayoutManager.getItemCount() - 1)
                    && (fragment.adapter.getItems().get(lastVisibleIndex) == BlogFragment.placeholderPost)) {
                fragment.loadNextPage();
            }
            // Runs on every idle state, whether or not a load started.
            fragment.adapter.f();
        }
    }

    BlogScrollListener(BlogFragment fragment) {
        this.fragment = fragment;
    }
}
