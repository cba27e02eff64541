/*
 * Shared stateless singleton that casts its argument to a File and returns
 * PicturePreview3DActivity.copyToMovies of it; a non-File argument throws ClassCastException.
 */
package cn.talnerex.moment.activity.media;

import java.io.File;

final class PreviewFileLoadFunction implements f.c.f_2 {

    private static final PreviewFileLoadFunction INSTANCE = new PreviewFileLoadFunction();

    private PreviewFileLoadFunction() {
    }

    public static f.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return PicturePreview3DActivity.copyToMovies((File) o);
    }
}
