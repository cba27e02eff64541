/*
 * A function that builds a VideoDecoder from a path string through MJpegLoader.createViewer, using
 * the frame count fixed when the mapper was made.
 */
package cn.talnerex.moment.core.load;

final class StringViewerMapper implements f.c.f_2 {
    private final int size;

    private StringViewerMapper(int size) {
        this.size = size;
    }

    public static f.c.f_2 of(int size) {
        return new StringViewerMapper(size);
    }

    @Override public Object a(Object videoPath) {
        return MJpegLoader.createViewer(size, (String) videoPath);
    }
}
