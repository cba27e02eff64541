/*
 * A success callback for loadPictureFromFile holding a weak view reference and the path its load
 * started with. It passes each VideoDecoder to MJpegLoader.applyViewerCallback, which attaches it
 * or stops it.
 */
package cn.talnerex.moment.core.load;

import cn.talnerex.moment.video.VideoDecoder;
import cn.talnerex.moment.widget.Picture3DView;

import java.lang.ref.Reference;

final class ViewerCallbackAction implements f.c.b_2 {
    private final Reference<Picture3DView> picture3DViewRef;
    /**
     * The path compared with the view's tag when the viewer arrives.
     */
    private final String tag;

    private ViewerCallbackAction(Reference<Picture3DView> picture3DViewRef, String tag) {
        this.picture3DViewRef = picture3DViewRef;
        this.tag = tag;
    }

    public static f.c.b_2 of(Reference<Picture3DView> picture3DViewRef, String tag) {
        return new ViewerCallbackAction(picture3DViewRef, tag);
    }

    @Override public void a(Object o) {
        MJpegLoader.applyViewerCallback(picture3DViewRef, tag, (VideoDecoder) o);
    }
}
