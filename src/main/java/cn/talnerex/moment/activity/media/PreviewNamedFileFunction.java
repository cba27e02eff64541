/*
 * Captures a name and a File at creation. For each incoming File it returns
 * PicturePreview3DActivity.exportFile with the captured name, the captured file and the incoming
 * file, in that order.
 */
package cn.talnerex.moment.activity.media;

import java.io.File;

final class PreviewNamedFileFunction implements f.c.f_2 {

    private final String name;
    private final File file;

    private PreviewNamedFileFunction(String name, File file) {
        this.name = name;
        this.file = file;
    }

    public static f.c.f_2 create(String name, File file) {
        return new PreviewNamedFileFunction(name, file);
    }

    @Override
    public Object a(Object o) {
        return PicturePreview3DActivity.exportFile(name, file, (File) o);
    }
}
