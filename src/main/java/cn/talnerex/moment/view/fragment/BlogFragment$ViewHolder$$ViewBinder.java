/*
 * Butter Knife binder for a blog item holder. It finds eight required views in the source and
 * casts each into the matching field, including the MJpegImageView under R.id.text_js. No click
 * listeners are attached, and the returned BlogViewHolderUnbinder receives only the target.
 */
package cn.talnerex.moment.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class BlogFragment$ViewHolder$$ViewBinder<T extends BlogFragment$ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source){
        BlogViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // A missing id makes findRequiredView throw, leaving the fields after it unassigned;
        // castView reports a view of the wrong type with the same description.
        target.mAvatarView = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'"), R.id.avatar, "field 'mAvatarView'");
        target.mNameView = finder.castView(finder.findRequiredView(source, R.id.name, "field 'mNameView'"), R.id.name, "field 'mNameView'");
        target.mJpegImageView = finder.castView(finder.findRequiredView(source, R.id.text_js, "field 'mJpegImageView'"), R.id.text_js, "field 'mJpegImageView'");
        target.mDateView = finder.castView(finder.findRequiredView(source, R.id.date, "field 'mDateView'"), R.id.date, "field 'mDateView'");
        target.mRelationView = finder.castView(finder.findRequiredView(source, R.id.relation, "field 'mRelationView'"), R.id.relation, "field 'mRelationView'");
        target.mContentView = finder.castView(finder.findRequiredView(source, R.id.content, "field 'mContentView'"), R.id.content, "field 'mContentView'");
        target.mImageView = finder.castView(finder.findRequiredView(source, R.id.image, "field 'mImageView'"), R.id.image, "field 'mImageView'");
        target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.progress, "field 'mProgressBar'"), R.id.progress, "field 'mProgressBar'");
        return unbinder;
    }

    /**
     * Override point for supplying another BlogViewHolderUnbinder.
     */
    protected BlogViewHolderUnbinder<T> createUnbinder(T target){
        return new BlogViewHolderUnbinder<T>(target);
    }
}
