/*
 * Removes the click listener from clickView and nulls PictureViewActivity's image, progress bar
 * and Picture3DView fields. target is cleared after the first unbind, so a second call throws
 * IllegalStateException.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;

import butterknife.Unbinder;

public class PictureViewActivityUnbinder<T extends PictureViewActivity> implements Unbinder {
    private T target;
    View clickView;

    protected PictureViewActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.clearViews(this.target);
            this.target = null;
        }
    }

    protected void clearViews(T target) {
        // clickView must have been assigned before unbind, or this line throws
        // NullPointerException.
        this.clickView.setOnClickListener(null);
        target.mImageView = null;
        target.mProgressBar = null;
        target.mPicture3DView = null;
    }
}
