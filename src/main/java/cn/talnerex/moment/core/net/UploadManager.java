/*
 * Deduplicates file uploads by UploadRequest key. The first submit for a key runs one synchronous
 * HTTP upload on the app executor, and later submits for the same key join its listener list.
 * Listeners still in the list share the progress reports and receive one final success or error.
 * Cancelling empties the list, which makes the next progress report throw and abort the upload.
 */
package cn.talnerex.moment.core.net;

import android.accounts.NetworkErrorException;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.core.http.client.HttpClientProvider;
import cn.talnerex.moment.model.ApiResult;
import cn.talnerex.moment.model.MJpegImageAttachment;

import e.ae;
import e.ak;
import e.at;
import e.av;
import e.aw;
import e.az;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UploadManager {

    private static final UploadManager INSTANCE = new UploadManager();

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    private final Map<String, List<ApiResult<MJpegImageAttachment>>> callbacks = new LinkedHashMap<>();
    /**
     * Maps a key to the requests waiting on that upload. Every access is synchronized on this map,
     * and an empty or absent list means cancelled.
     */
    private final Map<String, List<UploadRequest>> requests = new LinkedHashMap<>();

    private UploadManager() {

    }

    public void submit(UploadRequest request) {
        String key = request.getKey();
        boolean startQuery;
        synchronized (requests) {
            List<UploadRequest> listeners = requests.get(key);
            if (listeners == null) {
                listeners = new LinkedList<>();
                requests.put(key, listeners);
                startQuery = false;
            } else {
                startQuery = true;
            }
            listeners.add(request);
        }

        // startQuery is false only when this call created the list, so one task starts per key
        // until that list is removed.
        if (!startQuery) {
            // 文件上传任务丢给线程池执行
            MomentApplication.getComponent().getExecutor().submit(UploadTask.create(this, key, request));
        }
    }

    void startUpload(String key, UploadRequest request) {
        ae params = request.buildParams();
        uploadFile(key, params, request.getFile());
    }

    /**
     * entry remembers which list this upload serves. The finally removes the key only if it still
     * maps to that list, so a newer submit that created a fresh list after dispatch is left alone.
     */
    private void uploadFile(String key, ae params, File file) {
        if (isCanceled(key)) {
            return;
        }
        final List<UploadRequest> entry;
        synchronized (requests) {
            entry = requests.get(key);
        }
        aw rawFile = aw.a(ak.
                a("binary/octet-stream"), file);
        UploadRequestBody body = new UploadRequestBody(this, rawFile, null, key);
        at request = new av().a(params).a(body).a();
        e.h_2 call = HttpClientProvider.getInstance().getClient().a(request);
        try {
            az response = call.a();
            // 同步请求，结果在当前线程分发
            dispatchResponse(key, response);
        } catch (IOException e) {
            dispatchError(key, e);
        } finally {
            synchronized (requests) {
                if (requests.get(key) == entry) {
                    requests.remove(key);
                }
            }
        }
    }

    private boolean isCanceled(String key) {
        synchronized (requests) {
            List<UploadRequest> listeners = requests.get(key);
            return listeners == null || listeners.isEmpty();
        }
    }

    /**
     * Listeners run on a copy, outside the lock. With none left, the IOException propagates out of
     * the sink write and aborts the call; the catch then finds no listeners and reports nothing.
     */
    void dispatchProgress(String key, long written, long total) throws IOException {
        List<UploadRequest> queue = snapshotListeners(key);
        if (queue == null) {
            // 没有请求，则抛错来结束请求
            throw new IOException("Upload canceled: " + key);
        }

        for (UploadRequest request : queue) {
            request.onProgress(written, total);
        }
    }

    private void dispatchError(String key, Throwable t) {
        List<UploadRequest> queue = takeListeners(key);
        if (queue == null) {
            return;
        }
        for (UploadRequest request : queue) {
            request.onError(t);
        }
    }

    /**
     * A body is read only when response.c() holds. A read failure goes to onError; otherwise, with
     * no body text, each listener gets a NetworkErrorException carrying response.b().
     */
    private void dispatchResponse(String key, az response) {
        String result = null;
        IOException err = null;
        if (response.c()) {
            try {
                result = response.g().f();
            } catch (IOException e) {
                err = e;
            }
        }
        List<UploadRequest> queue = takeListeners(key);
        if (queue == null) {
            return;
        }
        for (UploadRequest request : queue) {
            if (result != null) {
                request.onSuccess(result);
            } else if (err != null){
                request.onError(err);
            } else {
                request.onError(new NetworkErrorException("code=" + response.b()));
            }
        }
    }

    private List<UploadRequest> snapshotListeners(String key) {
        List<UploadRequest> listeners;
        synchronized (requests) {
            listeners = requests.get(key);
            if (listeners == null || listeners.isEmpty()) {
                return null;
            }

            return new LinkedList<>(listeners);
        }
    }

    /**
     * Removal under the lock hands the list to a single caller, so a racing cancel or a second
     * dispatch finds nothing.
     */
    private List<UploadRequest> takeListeners(String key) {
        synchronized (requests) {
            List<UploadRequest> listeners = requests.remove(key);
            if (listeners == null || listeners.isEmpty()) {
                return null;
            }
            return listeners;
        }
    }

    /**
     * Removes by equals, so an equal but different UploadRequest drops the first matching entry.
     * The running upload notices at its next progress report or isCanceled check.
     */
    public void cancel(UploadRequest request) {
        String key = request.getKey();
        synchronized (requests) {
            List<UploadRequest> listeners = requests.get(key);
            if (listeners == null) {
                return;
            }
            listeners.remove(request);
            if (listeners.isEmpty()) {
                requests.remove(key);
            }
        }
    }

}
