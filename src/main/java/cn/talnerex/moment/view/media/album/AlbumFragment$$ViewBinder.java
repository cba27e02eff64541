/*
 * Binds AlbumFragment's views through ButterKnife's Finder. It finds the back button and title
 * text, assigns them to the fragment, records them on the unbinder and attaches debounced click
 * listeners, then finds the grid view and the album item layout. findRequiredView fails when an id
 * is missing, and its message names the field and method. The returned unbinder later removes the
 * listeners and clears the fields.
 */
package cn.talnerex.moment.view.media.album;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.view.media.AlbumItemLayout;

public class AlbumFragment$$ViewBinder<T extends AlbumFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it for later
        // listener removal.
        AlbumFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn' and method 'onBackClick'");
        target.mLeftBtn = view;
        unbinder.backButtonView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.title_text, "field 'mTitleText' and method 'onPullItemClick'");
        target.mTitleText = finder.castView(view, R.id.title_text, "field 'mTitleText'");
        unbinder.titleView = view;
        view.setOnClickListener(new PullClickListener(this, target));
        target.mGridView = finder.castView(finder.<View>findRequiredView(source, R.id.grid_view, "field 'mGridView'"), R.id.grid_view, "field 'mGridView'");
        target.mAlbumItemLayout = finder.castView(finder.<View>findRequiredView(source, R.id.album_item_layout, "field 'mAlbumItemLayout'"), R.id.album_item_layout, "field 'mAlbumItemLayout'");
        return unbinder;
    }

    /**
     * This overridable factory lets a subclass binder supply its own unbinder.
     */
    protected AlbumFragmentUnbinder<T> createUnbinder(T target) {
        return new AlbumFragmentUnbinder<>(target);
    }
}
