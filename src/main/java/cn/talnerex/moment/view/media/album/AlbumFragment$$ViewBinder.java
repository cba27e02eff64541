package cn.talnerex.moment.view.media.album;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.view.media.AlbumItemLayout;

/**
 * Binds four views and two click handlers. findRequiredView fails if the layout lacks any of these
 * ids.
 */
public class AlbumFragment$$ViewBinder<T extends AlbumFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        AlbumFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, 2131624202, "field 'mLeftBtn' and method 'onBackClick'");
        target.mLeftBtn = view;
        // The unbinder keeps the clickable views so it can remove their listeners on unbind.
        unbinder.backButtonView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        view = finder.findRequiredView(source, 2131624010, "field 'mTitleText' and method 'onPullItemClick'");
        target.mTitleText = finder.castView(view, 2131624010, "field 'mTitleText'");
        unbinder.titleView = view;
        view.setOnClickListener(new PullClickListener(this, target));
        // The grid and the list get no listeners, so unbinding only clears their fields.
        target.mGridView = finder.castView(finder.<View>findRequiredView(source, 2131624229, "field 'mGridView'"), 2131624229, "field 'mGridView'");
        target.mAlbumItemLayout = finder.castView(finder.<View>findRequiredView(source, 2131624230, "field 'mAlbumItemLayout'"), 2131624230, "field 'mAlbumItemLayout'");
        return unbinder;
    }

    protected AlbumFragmentUnbinder<T> createUnbinder(T target) {
        return new AlbumFragmentUnbinder<>(target);
    }
}
