/*
 * A success callback holding a weak view reference and the URL its load started with. It hands
 * each VideoDecoder it receives to MJpegLoader.applyViewer, which attaches it or stops it.
 */
package cn.talnerex.moment.core.load;

import cn.talnerex.moment.video.VideoDecoder;
import cn.talnerex.moment.widget.Picture3DView;

import java.lang.ref.Reference;

final class ViewerAction implements f.c.b_2 {
    private final Reference<Picture3DView> picture3DViewRef;
    /**
     * The URL compared with the view's tag when the result arrives.
     */
    private final String tag;

    private ViewerAction(Reference<Picture3DView> picture3DViewRef, String tag) {
        this.picture3DViewRef = picture3DViewRef;
        this.tag = tag;
    }

    public static f.c.b_2 of(Reference<Picture3DView> picture3DViewRef, String url) {
        return new ViewerAction(picture3DViewRef, url);
    }

    @Override public void a(Object o) {
        MJpegLoader.applyViewer(picture3DViewRef, tag, (VideoDecoder) o);
    }
}
