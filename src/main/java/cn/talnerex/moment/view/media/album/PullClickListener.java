/*
 * Debounced click listener that the view binder puts on the title text; each accepted click calls
 * onPullItemClick, which shows or hides the bucket list.
 */
package cn.talnerex.moment.view.media.album;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PullClickListener extends DebouncingOnClickListener {
    final AlbumFragment$$ViewBinder binder;
    final AlbumFragment fragment;

    PullClickListener(AlbumFragment$$ViewBinder finder, AlbumFragment target) {
        super();
        this.binder = finder;
        this.fragment = target;
    }

    @Override public void doClick(View view) {
        fragment.onPullItemClick();
    }
}
