/*
 * Caches a grid cell's image view so AlbumGridAdapter can reuse the cell.
 */
package cn.talnerex.moment.view.media.album;

import android.widget.ImageView;

class GridViewHolder {
    ImageView imageView;
    final AlbumGridAdapter adapter;

    GridViewHolder(AlbumGridAdapter adapter) {
        this.adapter = adapter;
    }
}
