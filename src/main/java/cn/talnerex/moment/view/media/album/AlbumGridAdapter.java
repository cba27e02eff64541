/*
 * Feeds an AlbumDataSource into the image grid. The count and the items come straight from the
 * source, and each cell is an inflated image view whose picture AlbumImageLoader loads from the
 * item's uri. Cells are recycled through a GridViewHolder kept in the view's tag.
 */
package cn.talnerex.moment.view.media.album;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.view.media.album.data.AlbumDataSource;
import cn.talnerex.moment.view.media.album.data.ImageItem;

public class AlbumGridAdapter extends BaseAdapter {
    final AlbumFragment fragment;
    private Context context;
    private AlbumDataSource data;

    public AlbumGridAdapter(AlbumFragment fragment, Context context, AlbumDataSource data) {
        this.fragment = fragment;
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.getCount();
    }

    @Override
    public Object getItem(int i) {
        return data.getItem(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        if(convertView == null) {
            // With a null parent, layout attributes on the item's root view are not turned into
            // layout params at inflation.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview, null);
            holder = new GridViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.album_item_image);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        // Items are cast to ImageItem; a null item from the source shows the default photo.
        ImageItem image = (ImageItem) data.getItem(position);
        AlbumImageLoader.displayImage(MomentApplication.getInstance(), image, holder.imageView);
        return convertView;
    }

    /**
     * Replaces the source without notifying the grid; the fragment calls it before setAdapter, so
     * the grid does not yet show old data.
     */
    public void setData(AlbumDataSource data) {
        this.data = data;
    }

}
