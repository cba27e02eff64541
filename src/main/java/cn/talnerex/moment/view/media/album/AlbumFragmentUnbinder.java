/*
 * Undoes the bindings made by AlbumFragment$$ViewBinder by clearing the click listeners on the
 * recorded back and title views and nulling the fragment's four bound fields. The target is nulled
 * after the first unbind, so a second unbind throws IllegalStateException.
 */
package cn.talnerex.moment.view.media.album;

import android.view.View;

import butterknife.Unbinder;

public class AlbumFragmentUnbinder<T extends AlbumFragment> implements Unbinder {
    View backButtonView;
    View titleView;
    private T target;

    protected AlbumFragmentUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        releaseViews(target);
        target = null;
    }

    protected void releaseViews(T target) {
        backButtonView.setOnClickListener(null);
        target.mLeftBtn = null;
        titleView.setOnClickListener(null);
        target.mTitleText = null;
        target.mGridView = null;
        target.mAlbumItemLayout = null;
    }
}
