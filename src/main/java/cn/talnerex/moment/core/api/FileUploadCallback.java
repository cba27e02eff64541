/*
 * Captures the arguments of one upload for FileUploadAdapter.call, which hands the instance to
 * c_2.a. a(Object) casts its argument to l and forwards everything to
 * FileUploadAdapter.uploadFile. Instances come only from create.
 */
package cn.talnerex.moment.core.api;

import e.ae;
import e.al;
import f.d_2;
import f.l;

import java.lang.reflect.Type;
import java.util.Map;

final class FileUploadCallback implements d_2 {

    private final Map<String, ? super Object> params;
    private final ae url;
    /**
     * Receives the action string from FileUploadAdapter.call and is passed back as uploadFile's
     * action argument.
     */
    private final String filePath;
    private final al client;
    private final Type type;

    private FileUploadCallback(Map<String, ? super Object> params, ae url, String filePath, al client, Type type) {
        this.params = params;
        this.url = url;
        this.filePath = filePath;
        this.client = client;
        this.type = type;
    }

    public static d_2 create(Map<String, ? super Object> params, ae url, String filePath, al client, Type type) {
        return new FileUploadCallback(params, url, filePath, client, type);
    }

    @Override
    public void a(Object o) {
        FileUploadAdapter.uploadFile(params, url, filePath, client, type, (l) o);
    }
}
