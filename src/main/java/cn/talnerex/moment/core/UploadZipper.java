/*
 * Shared stateless last step of prepareUpload: a() passes the prepared MediaFiles to
 * MomentManager.zipUpload, which packs them into one archive.
 */
package cn.talnerex.moment.core;

import f.c.f_2;

final class UploadZipper implements f_2 {

    private static final UploadZipper INSTANCE = new UploadZipper();

    private UploadZipper() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object uploadFiles) {
        return MomentManager.zipUpload((MediaFiles) uploadFiles);
    }
}
