/*
 * Listens for the end of the bucket list's hide animation, then sets the list GONE and deactivates
 * the title.
 */
package cn.talnerex.moment.view.media.album;

import android.view.View;
import android.view.animation.Animation;

class PullAnimationListener implements Animation.AnimationListener {
    final AlbumFragment fragment;

    PullAnimationListener(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs once the slide has finished, so the list stays visible while it animates away.
        fragment.mAlbumItemLayout.setVisibility(View.GONE);
        fragment.mTitleText.setActivated(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
