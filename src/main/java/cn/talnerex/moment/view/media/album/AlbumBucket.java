/*
 * Holds one album bucket for the picker: the display name and bucket id fixed at construction,
 * plus an image count, a selected flag and a cover item that AlbumBucketAdapter reads to draw each
 * row.
 */
package cn.talnerex.moment.view.media.album;

import java.util.Map;

import cn.talnerex.moment.view.media.album.data.MediaItem;

public class AlbumBucket {

    private String displayName;

    /**
     * Shown in the bucket row through a formatted string resource; it stays 0 until setCount is
     * called.
     */
    private int count;

    private String bucketId;

    /**
     * 所有图片引入的虚拟相册id
     */
    public static String recentBucketId = "resent_bucket";

    private long itemId;

    private boolean selected;

    private int selectedCount;

    private MediaItem firstImage;

    private Map<Long, Object> selectedPhotos;

    /**
     * Only the name and id are set here, so the cover is null until setFirstImage runs, and the
     * image loader then shows its default photo.
     */
    public AlbumBucket(String displayName, String bucketId) {
        this.displayName = displayName;
        this.bucketId = bucketId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getBucketId() {
        return bucketId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public MediaItem getFirstImage() {
        return firstImage;
    }

    public void setFirstImage(MediaItem firstImage) {
        this.firstImage = firstImage;
    }

    @Override
    public String toString() {
        // itemId, selectedCount and selectedPhotos have no setters here, so they print as 0, 0 and
        // null.
        return "ImagesItem{" +
                "diaplayName='" + displayName + '\'' +
                ", count=" + count +
                ", bucketId='" + bucketId + '\'' +
                ", id=" + itemId +
                ", seleadCount=" + selectedCount +
                ", firstImage=" + firstImage +
                ", selecdPhoto=" + selectedPhotos +
                '}';
    }
}
