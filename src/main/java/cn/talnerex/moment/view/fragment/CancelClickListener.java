/*
 * Debounced handler for a posting item's cancel control. Each click that DebouncingOnClickListener
 * lets through calls cancelOrDelete() on the holder given at construction.
 */
package cn.talnerex.moment.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
    final BlogFragment$PostingItemHolder$$ViewBinder binder;
    final BlogFragment$PostingItemHolder holder;

    CancelClickListener(BlogFragment$PostingItemHolder$$ViewBinder binder, BlogFragment$PostingItemHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.cancelOrDelete();
    }
}
