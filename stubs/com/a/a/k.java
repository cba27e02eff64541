// Stand-in: the shortened name com.a.a.k for com.google.gson.Gson (gson 2.8.9); each member hands on to it.
// The real Gson is set up to read the stand-in annotation com.a.a.a.c_2 (SerializedName) on
// fields and enum constants, as Gson reads its own SerializedName.
package com.a.a;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.a.a.a.c_2;

public final class k {

    final Gson real;

    public k() {
        this(new GsonBuilder(), Collections.<Class<?>>emptyList());
    }

    /** hierarchy: the base types given to registerTypeHierarchyAdapter, which Gson puts before its enum adapter */
    k(GsonBuilder builder, List<Class<?>> hierarchy) {
        real = builder.setFieldNamingStrategy(NAMES).registerTypeAdapterFactory(new EnumNames(hierarchy)).create();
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

    /** A field named by c_2 takes that name (Gson asks this only for fields without its own SerializedName). */
    private static final FieldNamingStrategy NAMES = new FieldNamingStrategy() {
        @Override
        public String translateName(Field f) {
            c_2 name = f.getAnnotation(c_2.class);
            return name != null ? name.a() : f.getName();
        }
    };

    /** Enums whose constants carry c_2 are written and read under those names, as Gson's own enum adapter does. */
    private static final class EnumNames implements TypeAdapterFactory {

        private final List<Class<?>> hierarchy;

        EnumNames(List<Class<?>> hierarchy) {
            this.hierarchy = hierarchy;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (!Enum.class.isAssignableFrom(raw) || raw == Enum.class) {
                return null;
            }
            for (Class<?> base : hierarchy) {
                if (base.isAssignableFrom(raw)) {
                    return null;
                }
            }
            if (!raw.isEnum()) {
                raw = raw.getSuperclass();
            }
            final Map<String, Object> byName = new HashMap<>();
            final Map<Object, String> names = new HashMap<>();
            boolean annotated = false;
            for (Object constant : raw.getEnumConstants()) {
                String name = ((Enum) constant).name();
                try {
                    c_2 ann = raw.getField(name).getAnnotation(c_2.class);
                    if (ann != null) {
                        name = ann.a();
                        annotated = true;
                    }
                } catch (NoSuchFieldException e) {
                    throw new AssertionError(e);
                }
                byName.put(name, constant);
                names.put(constant, name);
            }
            if (!annotated) {
                return null;
            }
            return (TypeAdapter<T>) new TypeAdapter<Object>() {
                @Override
                public void write(JsonWriter out, Object value) throws IOException {
                    out.value(value == null ? null : names.get(value));
                }

                @Override
                public Object read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    return byName.get(in.nextString());
                }
            }.nullSafe();
        }
    }
}
