/*
 * Binds the five views of a chat row holder by looking each one up by id in the source, casting it
 * and storing it in the matching holder field, then returns the unbinder made by createUnbinder.
 * Every lookup is required, so a layout missing any of these ids makes bind fail, and the quoted
 * field name is the text used in that failure message.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import cn.talnerex.moment.R;

public class ChatAdapter$ChatViewHolder$$ViewBinder<T extends ChatAdapter.ChatViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ChatViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.unread_count, "field 'unReadCountView'");
        target.unReadCountView = finder.castView(view, R.id.unread_count, "field 'unReadCountView'");
        return unbinder;
    }

    /**
     * Overridable hook so a subclass can return its own unbinder for the same target.
     */
    protected ChatViewHolderUnbinder<T> createUnbinder(final T target) {
        return new ChatViewHolderUnbinder<>(target);
    }
}
