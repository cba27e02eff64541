/*
 * An AlbumDataSource with no items: the count is 0, every position yields null and reset does
 * nothing. Each selected-items call returns a new empty map, so a caller can change it without
 * affecting others.
 */
package cn.talnerex.moment.view.media.album;

import java.util.HashMap;

import cn.talnerex.moment.view.media.album.data.AlbumDataSource;
import cn.talnerex.moment.view.media.album.data.MediaItem;

class EmptyAlbumDataSource implements AlbumDataSource {
    @Override
    public void reset() {

    }

    @Override
    public HashMap<String, String> getSelectedItems() {
        return new HashMap<>();
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public MediaItem getItem(int position) {
        return null;
    }
}
