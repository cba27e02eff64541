/*
 * Caches a bucket row's name, cover, count and check views so AlbumBucketAdapter can refill a
 * recycled row without looking them up again.
 */
package cn.talnerex.moment.view.media.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class BucketViewHolder {

    TextView nameView;
    ImageView coverView;
    TextView countView ;
    View checkView;
    final AlbumBucketAdapter adapter;

    BucketViewHolder(AlbumBucketAdapter adapter) {
        this.adapter = adapter;
    }

}
