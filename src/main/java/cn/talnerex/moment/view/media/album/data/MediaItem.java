package cn.talnerex.moment.view.media.album.data;

import android.net.Uri;

/**
 * One picture of the media store, as the album screens show and pick it.
 */
public interface MediaItem {

    /**
     * The file path of the picture.
     */
    String getPath();

    /**
     * The content Uri of the picture, which the crop screen and the editor load.
     */
    Uri getUri();
}
