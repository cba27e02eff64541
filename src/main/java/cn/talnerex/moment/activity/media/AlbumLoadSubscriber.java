/*
 * Reacts to the result of an album check: true shows the album fragment on the given activity,
 * while false or an error closes the activity.
 */
package cn.talnerex.moment.activity.media;

import cn.talnerex.moment.util.EmptySubscriber;

class AlbumLoadSubscriber extends EmptySubscriber<Boolean> {

    final AlbumActivity activity;

    AlbumLoadSubscriber(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Boolean isValid) {
        if (isValid) activity.showAlbumFragment();
        else activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.finish();
    }
}
