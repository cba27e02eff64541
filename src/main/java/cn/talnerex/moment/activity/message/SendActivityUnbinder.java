/*
 * Nulls SendActivity's title bar, search view, list view, recycler view and next-button fields,
 * and removes the click listener from nextButton. target is cleared after the first unbind, so
 * calling unbind again throws IllegalStateException.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;

import butterknife.Unbinder;

public class SendActivityUnbinder<T extends SendActivity> implements Unbinder {
    private T target;
    View nextButton;

    protected SendActivityUnbinder(T target) {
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
        target.mTitleBar = null;
        target.mSearchView = null;
        target.mListView = null;
        target.mRecyclerView = null;
        // nextButton must be assigned before unbind, or this throws NullPointerException.
        this.nextButton.setOnClickListener(null);
        target.mBtnNext = null;
    }
}
