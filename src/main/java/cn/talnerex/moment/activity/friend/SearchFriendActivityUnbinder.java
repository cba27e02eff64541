package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.Unbinder;

/**
 * Releases SearchFriendActivity's bindings. unbind removes the listener from clickView and nulls
 * the activity's four view fields, then drops the target. A second call throws
 * IllegalStateException, and clickView must be set before unbind runs.
 */
public class SearchFriendActivityUnbinder<T extends SearchFriendActivity> implements Unbinder {
    View clickView;
    private T target;

    protected SearchFriendActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        clearFields(this.target);
        this.target = null;
    }

    protected void clearFields(T target) {
        target.mSearchView = null;
        clickView.setOnClickListener(null);
        target.mCancelView = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
    }
}
