package cn.talnerex.moment.view.media.album.data;

import java.util.HashMap;

/**
 * The images of one album query, by position.
 */
public interface AlbumDataSource {

    /**
     * Releases what the source holds (its cursor). It is empty afterwards.
     */
    void reset();

    /**
     * The buckets the images belong to: bucket id to bucket name.
     */
    HashMap<String, String> getSelectedItems();

    int getCount();

    /**
     * The image at the position, or null when there is none.
     */
    MediaItem getItem(int position);
}
