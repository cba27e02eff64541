/*
 * Pager page holder that keeps the page's ImageView with its concrete type and the subscription
 * set by startLoad, which onPageRecycled clears.
 */
package cn.talnerex.moment.activity.media;

import android.widget.ImageView;

import cn.talnerex.moment.view.adapter.PagerItemHolder;

class ImageViewHolder extends PagerItemHolder {

    ImageView imageView;
    f.m subscription;

    protected ImageViewHolder(ImageView itemView) {
        super(itemView);
        this.imageView = itemView;
    }
}
