/*
 * ButterKnife Unbinder that nulls the view fields of a chat row holder; subclasses can override
 * clearViews to null more fields.
 */
package cn.talnerex.moment.view.adapter;

import butterknife.Unbinder;

public class ChatViewHolderUnbinder<T extends ChatAdapter.ChatViewHolder> implements Unbinder {
    private T target;

    protected ChatViewHolderUnbinder(T target) { this.target = target; }

    @Override
    public final void unbind() {
        // target is set to null after the first call, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearViews(target);
        target = null;
    }

    protected void clearViews(T target) {
        target.avatar = null;
        target.title = null;
        target.content = null;
        target.date = null;
        target.unReadCountView = null;
    }
}
