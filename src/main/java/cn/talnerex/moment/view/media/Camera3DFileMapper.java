/*
 * Shared, stateless f_2 implementation that casts its argument to File and returns the camera
 * fragment's thumbnail extracted from that file.
 */
package cn.talnerex.moment.view.media;

import java.io.File;

import f.c.f_2;

final class Camera3DFileMapper implements f_2 {
    private static final Camera3DFileMapper INSTANCE = new Camera3DFileMapper();

    private Camera3DFileMapper() {}

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object file) {
        return Camera3DFragment.extractThumbnail((File) file);
    }
}
