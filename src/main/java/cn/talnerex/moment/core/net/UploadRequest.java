/*
 * Describes one file upload and its callbacks. getKey gives UploadManager's deduplication key.
 * buildParams puts the user, the operation and the attachment type into a map, turns it into a
 * string and passes it under the name json into the builder started from
 * FileServiceApi.getUploadUrl(). Subclasses receive onSuccess and onError, and may override
 * onProgress.
 */
package cn.talnerex.moment.core.net;

import cn.talnerex.moment.core.api.FileServiceApi;
import cn.talnerex.moment.enums.ImageType;

import e.ae;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传请求
 *
 */
public abstract class UploadRequest implements ProgressListener {

    private final int userId;
    private final File file;
    private final int opType;
    private final ImageType attType;

    public UploadRequest(int userId, File file, int opType, ImageType attType) {
        this.userId = userId;
        this.file = file;
        this.opType = opType;
        this.attType = attType;
    }

    public final File getFile() {
        return file;
    }

    final String getKey() {
        // Example: userId 7, opType 2, an attType whose string form is X, and file /a/b.jpg give
        // "KEY{7-2-X-/a/b.jpg}". The absolute path makes relative and absolute forms of one file
        // share a key.
        return "KEY{" + userId + "-" + opType + "-" + attType + "-" + file.getAbsolutePath() + "}";
    }

    final ae buildParams() {

        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("op_type", opType);
        params.put("type", attType);
        String json = new com.a.a.k().a(params);
        ae headers = ae
                .e(FileServiceApi.getUploadUrl())
                .m()
                // 用户附加信息
                .a("json", json)
                .c();
        return headers;
    }

    protected abstract void onSuccess(String json);

    @Override
    public void onProgress(long progress, long total) {

    }

    protected abstract void onError(Throwable throwable);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UploadRequest that = (UploadRequest) o;

        // Equality uses the same four fields as the key; UploadManager.cancel relies on it through
        // List.remove.
        return userId == that.userId && opType == that.opType && file.equals(that.file) && attType == that.attType;

    }


    @Override
    public String toString() {
        return "UploadRequest{" +
                "file=" + file +
                ", userId=" + userId +
                ", opType=" + opType +
                ", attType=" + attType +
                '}';
    }
}
