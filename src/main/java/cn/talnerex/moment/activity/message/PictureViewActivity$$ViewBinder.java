/*
 * Binds a PictureViewActivity's image view, progress bar and 3D view to its fields by resource id,
 * each through findRequiredView, so the layout must contain all three ids. The image view is also
 * given a close click listener and is recorded on the unbinder that bind returns.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.Picture3DView;

public class PictureViewActivity$$ViewBinder<T extends PictureViewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object obj) {
        PictureViewActivityUnbinder<T> createUnbinder = createUnbinder(target);
        // One lookup serves both the field cast and the click listener, because the description
        // names both mImageView and onClose for this id.
        View view = (View) finder.findRequiredView(obj, R.id.picture_view_image_view, "field 'mImageView' and method 'onClose'");
        target.mImageView = (ImageView) finder.castView(view, R.id.picture_view_image_view, "field 'mImageView'");
        createUnbinder.clickView = view;
        view.setOnClickListener(new PictureCloseClickListener(this, target));
        target.mProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(obj, R.id.loading_progress_bar, "field 'mProgressBar'"), R.id.loading_progress_bar, "field 'mProgressBar'");
        target.mPicture3DView = (Picture3DView) finder.castView((View) finder.findRequiredView(obj, R.id.picture_view_panoramix_view, "field 'mPicture3DView'"), R.id.picture_view_panoramix_view, "field 'mPicture3DView'");
        return createUnbinder;
    }

    protected PictureViewActivityUnbinder<T> createUnbinder(T target) {
        return new PictureViewActivityUnbinder<>(target);
    }
}
