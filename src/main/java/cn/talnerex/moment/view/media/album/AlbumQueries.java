package cn.talnerex.moment.view.media.album;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.util.HashMap;
import java.util.LinkedHashMap;

import cn.talnerex.moment.view.media.album.data.AlbumDataSource;
import cn.talnerex.moment.view.media.album.data.ImageItem;
import cn.talnerex.moment.view.media.album.data.MediaItem;

/**
 * Builds album queries and runs them against the media store.
 */
public final class AlbumQueries {

    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
    };

    private AlbumQueries() {
    }

    /**
     * True while external storage is mounted; with requireWriteAccess, only when it is also
     * writable.
     */
    public static boolean isExternalAvailable(boolean requireWriteAccess) {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state)
                || (!requireWriteAccess && Environment.MEDIA_MOUNTED_READ_ONLY.equals(state));
    }

    /**
     * The query used when no storage can be read: it yields no images.
     */
    public static ImageQuery defaultQuery() {
        ImageQuery query = new ImageQuery();
        query.scope = StorageScope.NONE;
        query.empty = true;
        return query;
    }

    /**
     * inclusion 1 takes images; sort 1 is oldest first, 2 newest first (by date taken). A null
     * bucketId takes every bucket.
     */
    public static ImageQuery createQuery(StorageScope scope, int inclusion, int sort, String bucketId) {
        ImageQuery query = new ImageQuery();
        query.scope = scope;
        query.inclusion = inclusion;
        query.sort = sort;
        query.bucketId = bucketId;
        return query;
    }

    /**
     * Runs the query. An empty query, or one that takes no images, gives an empty source.
     */
    public static AlbumDataSource queryImages(ContentResolver resolver, ImageQuery query) {
        if (query.empty || query.scope == StorageScope.NONE || (query.inclusion & 1) == 0) {
            return new EmptyAlbumDataSource();
        }
        Uri uri = query.scope == StorageScope.INTERNAL
                ? MediaStore.Images.Media.INTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String order = query.sort == 1 ? " ASC" : " DESC";
        String sortOrder = MediaStore.Images.Media.DATE_TAKEN + order + ", " + MediaStore.Images.Media._ID + order;
        String selection = null;
        String[] selectionArgs = null;
        if (query.bucketId != null) {
            selection = MediaStore.Images.Media.BUCKET_ID + " = ?";
            selectionArgs = new String[]{query.bucketId};
        }
        Cursor cursor = resolver.query(uri, PROJECTION, selection, selectionArgs, sortOrder);
        return new CursorDataSource(uri, cursor);
    }

    /**
     * The images of a media store cursor, by position. Its methods are synchronized because the
     * bucket list reads it on a worker thread.
     */
    static final class CursorDataSource implements AlbumDataSource {
        private final Uri baseUri;
        private Cursor cursor;

        CursorDataSource(Uri baseUri, Cursor cursor) {
            this.baseUri = baseUri;
            this.cursor = cursor;
        }

        @Override
        public synchronized void reset() {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        @Override
        public synchronized HashMap<String, String> getSelectedItems() {
            LinkedHashMap<String, String> buckets = new LinkedHashMap<>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String bucketId = cursor.getString(2);
                    if (bucketId != null && !buckets.containsKey(bucketId)) {
                        buckets.put(bucketId, cursor.getString(3));
                    }
                } while (cursor.moveToNext());
            }
            return buckets;
        }

        @Override
        public synchronized int getCount() {
            return cursor == null ? 0 : cursor.getCount();
        }

        @Override
        public synchronized MediaItem getItem(int position) {
            if (cursor == null || !cursor.moveToPosition(position)) {
                return null;
            }
            long id = cursor.getLong(0);
            return new ImageItem(id, cursor.getString(1), ContentUris.withAppendedId(baseUri, id),
                    cursor.getString(2));
        }
    }
}
