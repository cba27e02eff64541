/*
 * Click listener that passes each click on a blog list item to BlogListAdapter.onItemClick, along
 * with the view holder it was created for and the clicked view.
 */
package cn.talnerex.moment.view.fragment;

import android.view.View;

final class BlogItemClickListener implements View.OnClickListener {
    private final BlogListAdapter adapter;
    private final BlogFragment$ViewHolder holder;

    private BlogItemClickListener(BlogListAdapter adapter, BlogFragment$ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnClickListener create(BlogListAdapter adapter, BlogFragment$ViewHolder holder) {
        return new BlogItemClickListener(adapter, holder);
    }

    @Override
    public void onClick(View v) {
        this.adapter.onItemClick(holder, v);
    }
}
