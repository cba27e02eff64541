/*
 * Executor job that calls startUpload with the key and the first submitter's request. That
 * request's file and parameters are used for every listener sharing the key.
 */
package cn.talnerex.moment.core.net;

final class UploadTask implements Runnable {
    private final UploadManager manager;
    private final UploadRequest request;
    private final String key;

    private UploadTask(UploadManager manager, String key, UploadRequest request) {
        this.manager = manager;
        this.key = key;
        this.request = request;
    }

    public static Runnable create(UploadManager manager, String key, UploadRequest task) {
        return new UploadTask(manager, key, task);
    }

    @Override
    public void run() {
        manager.startUpload(key,  request);
    }
}
