/*
 * Butter Knife binder for one pending-post row. It assigns thumbnail, title, resend and
 * cancelOrDelete on the holder, attaches ResendClickListener and CancelClickListener to the last
 * two, and keeps both clickable views on the returned PostingItemUnbinder.
 */
package cn.talnerex.moment.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class BlogFragment$PostingItemHolder$$ViewBinder<T extends BlogFragment$PostingItemHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source){
        PostingItemUnbinder<T> unbinder = createUnbinder(target);
        target.thumbnail = finder.castView(finder.findRequiredView(source, R.id.thumbnail, "field 'thumbnail'"), R.id.thumbnail, "field 'thumbnail'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        // Each clickable view is found once and reused for the field, the unbinder and the
        // listener, matching the @BindView and @OnClick pair on the holder.
        View resendView = finder.findRequiredView(source, R.id.resend, "field 'resend' and method 'resend'");
        target.resend = finder.castView(resendView, R.id.resend, "field 'resend'");
        unbinder.resendButton = resendView;
        resendView.setOnClickListener(new ResendClickListener(this, target));

        View cancelView = finder.findRequiredView(source, R.id.cancel, "field 'cancelOrDelete' and method 'cancelOrDelete'");
        target.cancelOrDelete = finder.castView(cancelView, R.id.cancel, "field 'cancelOrDelete'");
        unbinder.cancelButton = cancelView;
        cancelView.setOnClickListener(new CancelClickListener(this, target));
        return unbinder;
    }

    /**
     * Override point for supplying another PostingItemUnbinder.
     */
    protected PostingItemUnbinder<T> createUnbinder(T target){
        return new PostingItemUnbinder<T>(target);
    }
}
