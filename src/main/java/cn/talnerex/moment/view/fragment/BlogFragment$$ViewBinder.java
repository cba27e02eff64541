/*
 * Butter Knife binder for BlogFragment. It looks up the recycler view, empty view, refresh layout,
 * posting strip and send button in the source and casts each into the target's fields. It attaches
 * click listeners to the send button and to the left navigation action, and stores both clickable
 * views on the unbinder that bind returns.
 */
package cn.talnerex.moment.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class BlogFragment$$ViewBinder<T extends BlogFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source){
        BlogFragmentViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when an id is absent and puts the description string in its
        // message, so every field after a missing view stays unassigned.
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.mEmptyView = finder.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'"), R.id.refresh, "field 'mRefreshLayout'");
        target.mPostingList = finder.castView(finder.findRequiredView(source, R.id.posting_list, "field 'mPostingList'"), R.id.posting_list, "field 'mPostingList'");
        // The send view is looked up once and used for the mFab field, the unbinder and the click
        // listener.
        View fabView = finder.findRequiredView(source, R.id.send, "field 'mFab' and method 'postBlog'");
        target.mFab = finder.castView(fabView, R.id.send, "field 'mFab'");
        unbinder.firstView = fabView;
        fabView.setOnClickListener(new BlogPostClickListener(this, target));

        View leftActionView = finder.findRequiredView(source, R.id.nav_left_action, "method 'onLeftActionClick'");
        unbinder.secondView = leftActionView;
        leftActionView.setOnClickListener(new BlogLeftActionClickListener(this, target));
        return unbinder;
    }

    /**
     * Subclasses can override this to return a different BlogFragmentViewUnbinder.
     */
    protected BlogFragmentViewUnbinder<T> createUnbinder(T target){
        return new BlogFragmentViewUnbinder<T>(target);
    }
}
