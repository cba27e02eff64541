// Stand-in: the shortened name com.a.a.ag for com.google.gson.JsonSerializer (gson 2.8.9).
// com.a.a.t.a(Class, Object) hands implementers to Gson as real serializers.
package com.a.a;

import java.lang.reflect.Type;

public interface ag<T> {

    /** serialize(T, Type, JsonSerializationContext) */
    y a(T src, Type typeOfSrc, af context);
}
