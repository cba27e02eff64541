/*
 * Handles a tap on an album list row. It marks the tapped bucket selected and clears the flag on
 * the bucket the adapter held as selected. It then makes the tapped bucket the adapter's
 * selection, redraws the list and asks the layout's fragment to show that bucket.
 */
package cn.talnerex.moment.view.media;

import android.view.View;
import android.widget.AdapterView;

import cn.talnerex.moment.view.media.album.AlbumBucket;
import cn.talnerex.moment.view.media.album.AlbumBucketAdapter;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumItemLayout layout;
    AlbumItemClickListener(AlbumItemLayout layout) { this.layout = layout; }
    @Override
    public void onItemClick(final AdapterView<?> adapterView, View view, final int position, long id) {
        // A null item ends the click before the cast, and no selection state changes.
        if (adapterView.getItemAtPosition(position) == null) return;
        AlbumBucket bucketClicked = (AlbumBucket) adapterView.getItemAtPosition(position);
        bucketClicked.setSelected(true);
        AlbumBucketAdapter albumbucketAdapter = (AlbumBucketAdapter) layout.listView.getAdapter();
        AlbumBucket bucketSelected = albumbucketAdapter.getSelectedBucket();
        // The adapter holds no selected bucket until the first tap, so this can be null.
        if (bucketSelected != null) bucketSelected.setSelected(false);
        albumbucketAdapter.setSelectedBucket(bucketClicked);
        albumbucketAdapter.notifyDataSetInvalidated();
        layout.albumFragment.showBucket(bucketClicked);
    }
}
