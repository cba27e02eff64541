// Stand-in: the shortened name com.a.a.k for com.google.gson.Gson (gson 2.8.9); each member hands on to it.
package com.a.a;

import java.lang.reflect.Type;

import com.google.gson.Gson;

public final class k {

    final Gson real;

    public k() {
        this(new Gson());
    }

    k(Gson real) {
        this.real = real;
    }

    /** toJson(Object) */
    public String a(Object src) {
        return real.toJson(src);
    }

    /** fromJson(JsonElement, Type) */
    public <T> T a(y json, Type typeOfT) {
        return real.fromJson(json.real, typeOfT);
    }

    /** fromJson(String, Type) */
    public <T> T a(String json, Type typeOfT) {
        return real.fromJson(json, typeOfT);
    }

    /** fromJson(String, Class) */
    public <T> T a(String json, Class<T> classOfT) {
        return real.fromJson(json, classOfT);
    }
}
