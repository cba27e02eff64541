/*
 * Holds the four values given to prepareUpload so that a(), the first step of its chain, can build
 * a MediaFiles through MomentManager.buildUploadInfo. The chain's input is passed along but not
 * read there, and the text value ends up in the MediaFiles text field.
 */
package cn.talnerex.moment.core;

import java.io.File;

import f.c.f_2;

final class UploadFilesMapper implements f_2 {

    private final String text;
    private final File mainFile;
    private final File thumbFile;
    private final File audioFile;

    private UploadFilesMapper(String text, File mainFile, File thumbFile, File audioFile) {
        this.text = text;
        this.mainFile = mainFile;
        this.thumbFile = thumbFile;
        this.audioFile = audioFile;
    }

    public static f_2 create(String text, File mainFile, File thumbFile, File audioFile) {
        return new UploadFilesMapper(text, mainFile, thumbFile, audioFile);
    }

    @Override
    public Object a(Object unused) {
        return MomentManager.buildUploadInfo(text, mainFile, thumbFile, audioFile, unused);
    }
}
