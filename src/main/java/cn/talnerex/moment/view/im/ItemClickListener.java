/*
 * Click listener that forwards every click to the holder's onItemClicked. That method looks up the
 * position and calls the adapter-level OnItemClickListener.
 */
package cn.talnerex.moment.view.im;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    private final MessageFrameViewHolder delegate;

    private ItemClickListener(MessageFrameViewHolder delegate) {
        this.delegate = delegate;
    }

    public static View.OnClickListener create(MessageFrameViewHolder delegate) {
        return new ItemClickListener(delegate);
    }

    @Override public void onClick(View v) {
        delegate.onItemClicked(v);
    }
}
