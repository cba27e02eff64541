/*
 * Sends file uploads and file-URL lookups as HTTP requests through a CallAdapter taken from the
 * injected CallAdapterFactory. Each request method asks the factory for an adapter keyed by a type
 * token's b(), packs the arguments into a map with buildParams, builds the URL from BASE_URL with
 * resolveUrl, and passes the e.al call factory, URL, HTTP method and map to execute. Both
 * collaborators come from FileUploaderBuilder in configure. If no factory was set, or it yields no
 * adapter, the methods return null without sending anything.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.enums.ImageType;
import cn.talnerex.moment.model.ApiResult;
import cn.net.rpc.HttpMethod;
import cn.net.rpc.CallAdapter;
import cn.net.rpc.CallAdapterFactory;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class FileUploader extends FileServiceApi {
    /**
     * Read once at class load from the moment.fs.url system property, so later changes to the
     * property do not reach it, while getFileUrl rereads the property on every call.
     */
    public static final e.ae BASE_URL = e.ae.e(System.getProperty("moment.fs.url", "http://fs01.files.example"));
    private CallAdapterFactory client;
    private e.al callFactory;

    FileUploader(FileUploaderBuilder builder) {
        assert builder != null;
        configure(builder);
    }

    public static FileUploaderBuilder newBuilder() {
        return new FileUploaderBuilder();
    }

    private void configure(FileUploaderBuilder builder) {
        this.client = builder.client;
        this.callFactory = builder.callFactory;
    }

    @Override
    protected f.c_2<ApiResult<String>> uploadFile(int paramInt1, int paramInt2, File paramFile, ImageType paramImageType) {
        f.c_2<ApiResult<String>> result = null;
        Type type = (new UploadResultType(this)).b();
        CallAdapter adapter = this.client == null ? null : this.client.requestAdapter(type);
        // The result stays null when there is no factory or the factory has no adapter for the
        // upload type.
        if (adapter != null) {
            // The two ints are boxed and always present, but a null file or image type is dropped
            // from the map rather than sent.
            Map params = buildParams(new Object[]{"op_type", Integer.valueOf(paramInt1), "user_id", Integer.valueOf(paramInt2), "file", paramFile, "type", paramImageType});
            // The null fourth argument is where RegistrationApiImpl passes its action name; here
            // the path alone selects the endpoint.
            result = (f.c_2<ApiResult<String>>)adapter.execute(this.callFactory, resolveUrl("/fs_client_pack.php"), HttpMethod.POST, null, params, type);
        }
        return result;
    }

    @Override
    @Deprecated
    protected String getFileUrl(int paramInt, String paramString) {
        String result = null;
        Type type = (new UrlResultType(this)).b();
        CallAdapter adapter = this.client == null ? null : this.client.requestAdapter(type);
        if (adapter != null) {
            // Rebuilds the path from the property value plus op_type and file_id placeholders;
            // e.g. paramInt 3 and paramString "ab" give the property value + "/3/ab", which
            // resolveUrl then combines with BASE_URL. A null paramString becomes the text null
            // through String.valueOf.
            String relativeUrl = (System.getProperty("moment.fs.url", "http://fs01.files.example") + "/{op_type}/{file_id}").replace("{op_type}", String.valueOf(paramInt)).replace("{file_id}", String.valueOf(paramString));
            // No request fields; the empty array yields an empty map.
            Map params = buildParams(new Object[0]);
            result = (String)adapter.execute(this.callFactory, resolveUrl(relativeUrl), HttpMethod.GET, null, params, type);
        }
        return result;
    }

    // Builds a map from alternating key/value pairs, skipping null values.
    private static Map<String, ? super Object> buildParams(Object[] params) {
        Map result = new HashMap();
        // Expects an even-length array of key and value pairs; with an odd length, params[i + 1]
        // throws ArrayIndexOutOfBoundsException at the last key. The String check runs only with
        // assertions enabled, otherwise a non-String key fails at the cast. A repeated key keeps
        // its last non-null value.
        for (int i = 0; i < params.length; i += 2) {
            assert params[i] instanceof String;
            String key = (String)params[i];
            Object value = params[i + 1];
            if (value != null) {
                result.put(key, value);
            }
        }
        return result;
    }

    private static e.ae resolveUrl(String baseUrl) {
        // Combining is left to BASE_URL.c; a null result throws IllegalStateException naming both
        // parts, so no request runs without a target.
        e.ae url = BASE_URL.c(baseUrl);
        if (url == null) {
            throw new IllegalStateException("Bad url: baseUrl=" + BASE_URL + ", relativeUrl=" + baseUrl + ".");
        }
        return url;
    }
}
