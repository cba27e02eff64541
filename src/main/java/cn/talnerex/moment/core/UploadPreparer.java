/*
 * Shared stateless step of prepareUpload: a() casts its input to MediaFiles and returns
 * MomentManager.compressMedia's result, which holds either the copied and compressed files or an
 * exception.
 */
package cn.talnerex.moment.core;

import f.c.f_2;

final class UploadPreparer implements f_2 {

    private static final UploadPreparer INSTANCE = new UploadPreparer();

    private UploadPreparer() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object uploadFiles) {
        return MomentManager.compressMedia((MediaFiles) uploadFiles);
    }
}
