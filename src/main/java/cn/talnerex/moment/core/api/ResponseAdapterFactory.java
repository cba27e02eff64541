/*
 * Chooses the CallAdapter for a declared return type, trying in a fixed order: exactly String
 * first, then Response, ApiResult and InputStream as judged by RequestParams.isResponseOf.
 * Anything else throws IllegalStateException naming the type.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.ApiResult;
import cn.net.rpc.CallAdapter;
import cn.net.rpc.CallAdapterFactory;

import java.io.InputStream;
import java.lang.reflect.Type;

public final class ResponseAdapterFactory extends CallAdapterFactory {

    ResponseAdapterFactory() {
    }

    @Override
    protected CallAdapter<?> adapterFor(Type type) {
        // String is matched by identity, so a parameterized type never selects UrlStringAdapter.
        if (type == String.class) {
            return UrlStringAdapter.INSTANCE;
        } else if (RequestParams.isResponseOf(type, Response.class)) {
            return JsonResponseAdapter.INSTANCE;
        } else if (RequestParams.isResponseOf(type, ApiResult.class)) {
            return FileUploadAdapter.INSTANCE;
        } else if (RequestParams.isResponseOf(type, InputStream.class)) {
            return InputStreamAdapter.INSTANCE;
        } else {
            throw new IllegalStateException("Unsupported return type:" + type);
        }
    }
}
