/*
 * Forwards grid item clicks to AlbumFragment.onImageClick together with the data source captured
 * at creation. Each click is therefore resolved against the data the grid was loaded with.
 * Instances come only from the static create factory.
 */
package cn.talnerex.moment.view.media.album;

import android.view.View;
import android.widget.AdapterView;

import cn.talnerex.moment.view.media.album.data.AlbumDataSource;

final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    private final AlbumFragment fragment;
    private final AlbumDataSource data;

    private AlbumItemClickListener(AlbumFragment fragment, AlbumDataSource data) {
        this.fragment = fragment;
        this.data = data;
    }

    public static AdapterView.OnItemClickListener create(AlbumFragment fragment, AlbumDataSource data) {
        return new AlbumItemClickListener(fragment, data);
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onImageClick(data, parent, view, position, id);
    }
}
