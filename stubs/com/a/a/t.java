// Stand-in: the shortened name com.a.a.t for com.google.gson.GsonBuilder (gson 2.8.9); each member hands on to it.
package com.a.a;

import java.lang.reflect.Type;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public final class t {

    final GsonBuilder real = new GsonBuilder();

    public t() {
    }

    /** excludeFieldsWithoutExposeAnnotation() */
    public t a() {
        real.excludeFieldsWithoutExposeAnnotation();
        return this;
    }

    /**
     * registerTypeHierarchyAdapter(Class, Object); a shortened JsonSerializer (com.a.a.ag) is
     * handed to Gson as a real one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public t a(Class<?> baseType, Object typeAdapter) {
        if (typeAdapter instanceof ag) {
            final ag serializer = (ag) typeAdapter;
            typeAdapter = new JsonSerializer<Object>() {
                @Override
                public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
                    y result = serializer.a(src, typeOfSrc, new af(context));
                    return result == null ? null : result.real;
                }
            };
        }
        real.registerTypeHierarchyAdapter(baseType, typeAdapter);
        return this;
    }

    /** create() */
    public k b() {
        return new k(real.create());
    }
}
