// Stand-in: the shortened name com.a.a.t for com.google.gson.GsonBuilder (gson 2.8.9); each member hands on to it.
package com.a.a;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import com.a.a.a.a_2;

public final class t {

    final GsonBuilder real = new GsonBuilder();
    private final List<Class<?>> hierarchy = new ArrayList<>();

    public t() {
    }

    /** excludeFieldsWithoutExposeAnnotation(), for the stand-in Expose com.a.a.a.a_2 */
    public t a() {
        real.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getAnnotation(a_2.class) == null;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        });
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
        hierarchy.add(baseType);
        return this;
    }

    /** create() */
    public k b() {
        return new k(real, hierarchy);
    }
}
