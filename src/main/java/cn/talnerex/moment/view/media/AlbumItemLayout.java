/*
 * Custom view that lists device image buckets for an AlbumFragment and selects the "all images"
 * bucket on first load. bindAlbumFragment reuses the fragment's cached bucket map, or shows a
 * loading view, then starts a worker thread. loadAlbums runs the storage queries and fills
 * albumMap, then posts a runnable back through handler. onAlbumsLoaded stores the map in the
 * fragment and refreshes the adapter's list. albumMap is shared between the worker and the UI
 * thread, and the volatile loadFinished flag lets a finished load stop any later loop early.
 */
package cn.talnerex.moment.view.media;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.talnerex.moment.R;
import cn.talnerex.moment.view.media.album.AlbumBucket;
import cn.talnerex.moment.view.media.album.AlbumBucketAdapter;
import cn.talnerex.moment.view.media.album.AlbumFragment;
import cn.talnerex.moment.view.media.album.AlbumQueries;
import cn.talnerex.moment.view.media.album.ImageQuery;
import cn.talnerex.moment.view.media.album.Logger;
import cn.talnerex.moment.view.media.album.StorageScope;
import cn.talnerex.moment.view.media.album.data.AlbumDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AlbumItemLayout extends FrameLayout {

    private Context context;

    /**
     * Bound fragment that supplies cached buckets and string resources. It must be set before
     * loading starts, because loadAlbums calls getString on it.
     */
    AlbumFragment albumFragment;

    ListView listView;

    AlbumBucketAdapter adapter;

    /**
     * Set on every bind and cleared in onAlbumsLoaded, so the "all images" bucket is shown
     * automatically only once per bind.
     */
    private boolean selectFirst;

    private List<AlbumBucket> albumList;

    private static String logTag = "ImagesListFragment";

    private View loadingView;

    View emptyView;

    private AlbumBucket allImagesAlbum;

    private Handler handler = new Handler();

    /**
     * Bucket id to bucket. A freshly created LinkedHashMap keeps insertion order, so the "all
     * images" entry added first heads the list.
     */
    HashMap<String, AlbumBucket> albumMap;

    public AlbumItemLayout(Context context) {
        this(context, null);
    }

    public AlbumItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public void bindAlbumFragment(AlbumFragment fragment) {
        this.albumFragment = fragment;
        // With no cached buckets, the map starts empty and the list stays hidden behind the
        // loading view until onAlbumsLoaded. With a cached map, the old list shows at once while
        // the worker refreshes it.
        fragment.onBackStackChanged(-1);
        selectFirst = true;

        albumMap = fragment.getBuckets();
        if (albumMap == null) {
            allImagesPending = true;
            albumMap = new LinkedHashMap<>();
            loadingView.setVisibility(VISIBLE);
            listView.setVisibility(GONE);
        } else {
            listView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        }
        // The adapter keeps this exact list instance; refreshAdapter refills it in place rather
        // than replacing it.
        albumList = new ArrayList<>();
        albumList.addAll(albumMap.values());
        adapter = new AlbumBucketAdapter(context, albumList);
        listView.setAdapter(adapter);

        startLoadWorker();
    }

    /**
     * Inflates the album list layout and wires up its views.
     */
    private void initViews() {
        View layout = LayoutInflater.from(context).inflate(R.layout.albums_list_fragment, this, false);
        addView(layout);

        listView = (ListView) layout.findViewById(R.id.album_list);
        emptyView = layout.findViewById(R.id.empty);
        loadingView = layout.findViewById(R.id.loading);
        listView.setOnItemClickListener(new AlbumItemClickListener(this));
    }

    private void startLoadWorker() {
        // Reset before the thread starts; otherwise a rebind after a finished load would make
        // loadAlbums return at once.
        loadFinished = false;
        new AlbumItemThread(this, "GalleryPicker Worker").start();
    }

    /**
     * Written in onAlbumsLoaded and read by the loading loop on another thread. Once it is true,
     * the loop returns at its next bucket and no further refresh is posted.
     */
    volatile boolean loadFinished = false;

    final void ensureImagesLoaded() {
        if (!loadFinished) {
            getImageList();
        }
    }

    public boolean allImagesPending;

    private void getImageList() {
        loadAlbums(albumMap);
    }

    /**
     * Fills the map with one entry per image bucket and posts the result back to the UI thread.
     */
    private void loadAlbums(Map<String, AlbumBucket> albumMap) {
        if (loadFinished) {
            return;
        }

        // A null bucket id builds a query that is not narrowed to one bucket; its results drive
        // both the "all images" entry and the list of bucket ids.
        AlbumDataSource disAllImages = queryImages(null, getContext().getContentResolver());
        if (disAllImages.getCount() < 1) {
            // No images at all: only an update runnable is posted, so albumMap stays as it was and
            // no bucket is added.
            handler.post(new AlbumItemUpdateRunnable(AlbumItemLayout.this));
            return;
        }

        if (allImagesPending) {
            // The "all images" bucket takes the total image count and the first result as its
            // cover; with 40 images, its count is 40.
            AlbumBucket recent = new AlbumBucket(albumFragment.getString(R.string.all_images), AlbumBucket.recentBucketId);
            recent.setFirstImage(disAllImages.getItem(0));
            recent.setCount(disAllImages.getCount());
            if (selectFirst) {
                recent.setSelected(true);
                adapter.setSelectedBucket(recent);
                allImagesAlbum = recent;
            }
            albumMap.put(AlbumBucket.recentBucketId, recent);
        } else if (selectFirst) {
            // Cached buckets already hold the "all images" entry, so select that one.
            AlbumBucket recent = albumMap.get(AlbumBucket.recentBucketId);
            if (recent != null) {
                recent.setSelected(true);
                adapter.setSelectedBucket(recent);
            }
            allImagesAlbum = recent;
        }

        // Keys are used as bucket ids and values as display names in the loop below; the cursor is
        // reset before the per-bucket queries.
        HashMap<String, String> bucketMap = disAllImages.getSelectedItems();
        disAllImages.reset();

        for (Map.Entry<String, String> entry : bucketMap.entrySet()) {
            if (loadFinished) {
                return;
            }
            Logger.logDebug(logTag, " key " + entry.getKey() + " values " + entry.getValue());

            String bucketId = entry.getKey();
            if (bucketId != null) {
                // Existing buckets are updated in place, so objects already held by the adapter
                // keep their selection flag. Buckets whose query returns nothing are skipped, so a
                // cached entry for them is not removed.
                AlbumDataSource disBuckets = queryImages(bucketId, getContext().getContentResolver());
                if (disBuckets.getCount() > 0) {
                    AlbumBucket bucket = albumMap.get(bucketId);
                    if (bucket == null) {
                        bucket = new AlbumBucket(entry.getValue(), entry.getKey());
                    }
                    bucket.setCount(disBuckets.getCount());
                    bucket.setFirstImage(disBuckets.getItem(0));
                    albumMap.put(bucketId, bucket);
                    disBuckets.reset();
                }
            }
        }
        // The handler was created when the view was built, so onAlbumsLoaded runs on that thread,
        // not on the worker.
        handler.post(new AlbumItemRefreshRunnable(AlbumItemLayout.this));
    }

    /**
     * Runs after the worker posts its result. An empty map shows the empty view and leaves
     * allImagesPending set, so a later load still builds the "all images" bucket.
     */
    protected void onAlbumsLoaded() {
        loadFinished = true;
        albumFragment.setBuckets(albumMap);
        loadingView.setVisibility(GONE);
        if (albumMap.size() < 1) {
            emptyView.setVisibility(VISIBLE);
        } else {
            if (selectFirst) {
                selectFirst = false;
                albumFragment.showBucket(allImagesAlbum);
            }
            listView.setVisibility(VISIBLE);
            refreshAdapter();
            allImagesPending = false;
        }
    }

    /**
     * Copies the map's values in their current order, then notifies the adapter, which holds the
     * same list.
     */
    private void refreshAdapter() {
        albumList.clear();
        albumList.addAll(albumMap.values());
        adapter.notifyDataSetChanged();
    }

    private AlbumDataSource queryImages(String bucketId, ContentResolver resolver) {
        ImageQuery imageQuery = buildQuery(bucketId);
        return AlbumQueries.queryImages(resolver, imageQuery);
    }

    private ImageQuery buildQuery(String bucketId) {
        ImageQuery query = AlbumQueries.createQuery(StorageScope.EXTERNAL, 1, 2, bucketId);
        return query;
    }

}
