/*
 * Picture3DTapListener that calls PictureViewActivity.onClose on a single tap and does nothing on
 * a double tap.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.widget.Picture3DTapListener;
import cn.talnerex.moment.widget.Picture3DView;

class PictureViewListener implements Picture3DTapListener {
    final PictureViewActivity activity;

    PictureViewListener(PictureViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTapped(Picture3DView view) {
        activity.onClose();
    }

    @Override
    public void onPictureDoubleTapped(Picture3DView view) {
    }
}
