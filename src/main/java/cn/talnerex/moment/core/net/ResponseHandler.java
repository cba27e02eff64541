/*
 * Base for push handlers. handleResponse parses the frame element into a Request<T> using the
 * subclass's token type, then passes it to onSuccess. A new parser object is created on each call.
 */
package cn.talnerex.moment.core.net;

import com.a.a.y;

import java.lang.reflect.Type;

public abstract class ResponseHandler<T> {

    protected abstract com.a.a.c.a_2<Request<T>> getTypeToken();

    protected Request<T> parseResponse(y element) {
        // 被装饰的类型是泛型的，而Java擦除了下层的泛型，所以我们需要使用TypeToken来动态注入泛型类型
        Type type = getTypeToken().b();
        // 解析为对应类
        com.a.a.k gson = new com.a.a.k();
        return gson.a(element, type);
    }

    protected abstract void onSuccess(Request<T> response);

    void handleResponse(y element) {
        Request<T> request = parseResponse(element);
        onSuccess(request);
    }
}
