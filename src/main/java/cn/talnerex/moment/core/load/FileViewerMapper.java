/*
 * A function that turns a downloaded video File into a VideoDecoder through
 * MJpegLoader.createViewer, using the frame count fixed when the mapper was made.
 */
package cn.talnerex.moment.core.load;

import java.io.File;

final class FileViewerMapper implements f.c.f_2 {
    private final int size;

    private FileViewerMapper(int size) {
        this.size = size;
    }

    public static f.c.f_2 of(int size) {
        return new FileViewerMapper(size);
    }

    @Override public Object a(Object videoFile) {
        return MJpegLoader.createViewer(size, (File) videoFile);
    }
}
