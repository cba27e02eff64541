/*
 * Adapts a SwipeRefreshLayout pull-to-refresh gesture into a call to BlogFragment.reloadFirstPage
 * on the fragment it wraps; instances come from the static create factory.
 */
package cn.talnerex.moment.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

final class BlogRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final BlogFragment fragment;

    private BlogRefreshListener(BlogFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(BlogFragment fragment) {
        return new BlogRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        // The refresh spinner's state is left to reloadFirstPage, since this listener only
        // forwards the gesture.
        fragment.reloadFirstPage();
    }
}
