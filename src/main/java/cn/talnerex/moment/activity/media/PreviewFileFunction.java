/*
 * Holds one File and, for each incoming Boolean, returns
 * PicturePreview3DActivity.exportVideoIfSelected of that file and flag; a non-Boolean argument
 * throws ClassCastException.
 */
package cn.talnerex.moment.activity.media;

import java.io.File;

final class PreviewFileFunction implements f.c.f_2 {

    private final File file;

    private PreviewFileFunction(File file) {
        this.file = file;
    }

    public static f.c.f_2 create(File file) {
        return new PreviewFileFunction(file);
    }

    @Override
    public Object a(Object o) {
        return PicturePreview3DActivity.exportVideoIfSelected(file, (Boolean) o);
    }
}
