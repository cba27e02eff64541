/*
 * Connects ViewPager's page transform callback to the image editor, so the activity's
 * applyPageOffset adjusts each visible page by its offset.
 */
package cn.talnerex.moment.activity.media;

import android.support.v4.view.ViewPager;
import android.view.View;

final class ImageEditorPageTransformer implements ViewPager.PageTransformer {

    private final ImageEditorActivity activity;

    private ImageEditorPageTransformer(ImageEditorActivity activity) {
        this.activity = activity;
    }

    public static ViewPager.PageTransformer create(ImageEditorActivity activity) {
        return new ImageEditorPageTransformer(activity);
    }

    @Override
    public void transformPage(View page, float position) {
        // position is the page's offset from the current item: 0 when centred, -1 or 1 one page to
        // either side.
        activity.applyPageOffset(page, position);
    }
}
