/*
 * Debounced click listener that the view binder puts on the back button; each accepted click calls
 * the fragment's onBackClick, which finishes the activity.
 */
package cn.talnerex.moment.view.media.album;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final AlbumFragment$$ViewBinder binder;
    final AlbumFragment fragment;

    BackClickListener(AlbumFragment$$ViewBinder finder, AlbumFragment target) {
        super();
        this.binder = finder;
        this.fragment = target;
    }

    @Override public void doClick(View view) {
        fragment.onBackClick();
    }
}
