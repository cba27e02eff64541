/*
 * Adapts a list of album buckets into rows, each showing the bucket name, its image count
 * formatted through a string resource, a check mark when the bucket is flagged selected, and a
 * cover loaded through AlbumImageLoader. Rows are recycled by storing a BucketViewHolder as the
 * view's tag. The selected-bucket reference is separate from the per-bucket flag, and only its
 * getter and setter touch it.
 */
package cn.talnerex.moment.view.media.album;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cn.talnerex.moment.R;
import cn.talnerex.moment.view.media.album.data.ImageItem;

public class AlbumBucketAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes to the caller's list show up on the next getCount or getView;
     * this class makes no notify call.
     */
    private List<AlbumBucket> buckets;

    private Context context;

    private AlbumBucket selectedBucket;

    public AlbumBucketAdapter(Context context, List<AlbumBucket> buckets) {
        this.context = context;
        this.buckets = buckets;
    }

    public void setSelectedBucket(AlbumBucket bucket) {
        this.selectedBucket = bucket;
    }

    public AlbumBucket getSelectedBucket() {
        return selectedBucket;
    }

    @Override
    public int getCount() {
        return buckets.size();
    }

    @Override
    public Object getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the bucket, when the list
        // changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BucketViewHolder holder;
        final AlbumBucket bucket = buckets.get(position);

        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_album_bucket, parent, false);
            holder = new BucketViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.album_bucket_name);
            holder.coverView = (ImageView) convertView.findViewById(R.id.album_bucket_cover);
            holder.countView = (TextView) convertView.findViewById(R.id.album_bucket_count);
            holder.checkView = convertView.findViewById(R.id.album_bucket_check);
        } else {
            holder = (BucketViewHolder) convertView.getTag();
        }

        holder.nameView.setText(bucket.getDisplayName());
        // INVISIBLE rather than GONE keeps the check's space in the row, so rows lay out the same
        // whether or not the check shows.
        holder.checkView.setVisibility(bucket.isSelected()? View.VISIBLE : View.INVISIBLE);
        holder.countView.setText(context.getString(R.string.album_bucket_num, bucket.getCount()));
        // The tag is set on every call, so a freshly inflated row carries its holder before it can
        // be handed back as convertView.
        convertView.setTag(holder);
        // The cover is cast to ImageItem, so a firstImage of another MediaItem type throws
        // ClassCastException; a null cover shows the default photo.
        AlbumImageLoader.displayImage(context, (ImageItem) bucket.getFirstImage(), holder.coverView);

        return convertView;
    }

}
