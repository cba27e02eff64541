package cn.talnerex.moment.view.media.album.data;

import android.net.Uri;

/**
 * An image row of the media store: its id, file path, content Uri and bucket.
 */
public class ImageItem implements MediaItem {

    private final long id;
    private final String path;
    private final Uri uri;
    private final String bucketId;

    public ImageItem(long id, String path, Uri uri, String bucketId) {
        this.id = id;
        this.path = path;
        this.uri = uri;
        this.bucketId = bucketId;
    }

    public long getId() {
        return id;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public String getBucketId() {
        return bucketId;
    }

    @Override
    public String toString() {
        return "ImageItem{id=" + id + ", path='" + path + "', bucketId='" + bucketId + "'}";
    }
}
