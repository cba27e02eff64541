/*
 * Adapts calls that ResponseAdapterFactory routes here for ApiResult return types into a file
 * upload. call refuses GET and wraps a FileUploadCallback in c_2.a; when that callback's a(Object)
 * runs, uploadFile does the work against the l it receives. uploadFile checks the file taken from
 * params and sends it as the body, with the remaining params serialized into a json query
 * parameter. It reports either the parsed result followed by a_() or a single exception.
 */
package cn.talnerex.moment.core.api;

import android.accounts.NetworkErrorException;

import cn.talnerex.moment.model.ApiResult;
import cn.net.rpc.CallAdapter;
import cn.net.rpc.HttpMethod;
import com.a.a.k;
import e.ae;
import e.ak;
import e.al;
import e.at;
import e.av;
import e.aw;
import e.az;
import e.h_2;
import f.c_2;
import f.d_2;
import f.l;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

class FileUploadAdapter implements CallAdapter {

    /**
     * Single shared instance; the constructor is private and the class has no fields.
     */
    static final FileUploadAdapter INSTANCE = new FileUploadAdapter();

    private FileUploadAdapter() {
    }

    @Override
    public Object adapt(al client, ae url, HttpMethod method, String action, Map params, Type actualType) {
        return call(client, url, method, action, params, actualType);
    }

    public c_2<ApiResult> call(al client, ae url, HttpMethod method, String action, Map<String, ? super Object> params, Type actualType) {
        // GET is refused with an exception when call runs, before anything is wrapped or sent.
        if (method == HttpMethod.GET) {
            throw new UnsupportedOperationException("不支持GET方");
        }

        d_2 request = FileUploadCallback.create(params, url, action, client, actualType);
        return c_2.a(request);
    }

    static void uploadFile(Map<String, ? super Object> params, ae url, String action, al client, Type actualType, l subscriber) {
        // If subscriber.c() is already true, nothing is done, not even d().
        if (subscriber.c()) {
            return;
        }
        subscriber.d();

        // Copy first, so removing "file" and adding file_length leave the caller's map untouched.
        params = new HashMap<String, Object>(params);
        File file = (File) params.remove("file");
        // A missing "file" entry gives null here, which is reported as a FileNotFoundException
        // with the message file:null.
        if (file == null || !file.exists()) {
            subscriber.a(new FileNotFoundException("file:" + file));
            return;
        } else if (file.isDirectory()) {
            subscriber.a(new IOException("is directory:" + file));
            return;
        }

        // Only files longer than zero bytes are sent; an empty file is reported as an IOException.
        long length = file.length();
        if (length <= 0) {
            subscriber.a(new IOException("length = " + file));
            return;
        }
        params.put("file_length", length);
        RequestParams.addCommonParams(params);

        k gson = new k();
        String json = gson.a(params);
        // The serialized params, including file_length, go into the json query parameter of a URL
        // built from url.m(); the file itself goes in the body.
        ae fullUrl = url.m().a("json", json).c();

        aw body = aw.a(ak.a("binary/octet-stream"), file);
        at request = new av().a(fullUrl).a(body).a();
        h_2 call = client.a(request);
        az response;
        try {
            response = call.a();
        } catch (IOException e) {
            subscriber.a(e);
            return;
        }

        if (response.c()) {
            try {
                // actualType must be a ParameterizedType. Its first type argument is the class the
                // body is parsed into, and the uploaded File is attached to the parsed object.
                ParameterizedType type = (ParameterizedType) actualType;
                Type rawType = type.getActualTypeArguments()[0];
                ApiResult result = (ApiResult) gson.a(response.g().f(), rawType);
                result.setFile(file);
                subscriber.a(result);
                subscriber.a_();

            } catch (IOException e) {
                subscriber.a(e);
            }

        } else {
            // Otherwise the value of response.b() is reported as code=<value> in a
            // NetworkErrorException, and no result is emitted.
            subscriber.a(new NetworkErrorException("code=" + response.b()));
        }
    }

}
