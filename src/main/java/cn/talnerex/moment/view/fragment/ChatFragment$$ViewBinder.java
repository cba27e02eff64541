/*
 * Binds ChatFragment's layout views and click targets. The empty-message text and the message list
 * are cast into the fragment's fields. Four views, for posting a blog, the left and right actions
 * and search, are stored on the unbinder and given listeners that route back to the fragment.
 */
package cn.talnerex.moment.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ChatFragmentViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted description if the id is missing from the
        // inflated layout, so a renamed id breaks binding at runtime.
        target.mEmptyMessage = finder.castView(finder.findRequiredView(source, R.id.empty_message, "field 'mEmptyMessage'"),
                R.id.empty_message, "field 'mEmptyMessage'");
        target.mMessageList = finder.castView(finder.findRequiredView(source, R.id.message_list, "field 'mMessageList'"),
                R.id.message_list, "field 'mMessageList'");
        // Click targets are kept on the unbinder, not the fragment, because the fragment has no
        // fields for them.
        unbinder.firstView = finder.findRequiredView(source, R.id.post_blog, "method 'postBlog'");
        unbinder.firstView.setOnClickListener(new ChatPostBlogClickListener(this, target));
        unbinder.secondView = finder.findRequiredView(source, R.id.left_action, "method 'onLeftActionClick'");
        unbinder.secondView.setOnClickListener(new ChatLeftActionClickListener(this, target));
        unbinder.thirdView = finder.findRequiredView(source, R.id.right_action, "method 'onRightActionClick'");
        unbinder.thirdView.setOnClickListener(new ChatRightActionClickListener(this, target));
        unbinder.fourthView = finder.findRequiredView(source, R.id.search, "method 'onSearchClick'");
        unbinder.fourthView.setOnClickListener(new ChatSearchClickListener(this, target));
        return unbinder;
    }

    /**
     * Subclasses can return a different unbinder here; bind fills in its view slots either way.
     */
    protected ChatFragmentViewUnbinder<T> createUnbinder(T target) {
        return new ChatFragmentViewUnbinder<T>(target);
    }
}
