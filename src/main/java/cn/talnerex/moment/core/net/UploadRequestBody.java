/*
 * Upload body that sends its progress to UploadManager.dispatchProgress for its key. Once all
 * listeners cancel, the IOException thrown there escapes the counting sink's write and aborts the
 * request.
 */
package cn.talnerex.moment.core.net;

import e.aw;

import java.io.IOException;

class UploadRequestBody extends ProgressRequestBody {

    final UploadManager manager;
    final String key;

    UploadRequestBody(UploadManager manager, aw body,
                      ProgressListener listener, String key) {
        super(body, listener);
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void onProgress(long progress, long total) throws IOException {
        manager.dispatchProgress(key, progress, total);
    }
}
