// Stand-in: the shortened name com.a.a.a.c_2 for com.google.gson.annotations.SerializedName (gson 2.8.9; a = value).
// Gson knows only its own annotation, so the Gson instances made through com.a.a.k and
// com.a.a.t read this one (field names and enum constants): see com.a.a.k.
package com.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface c_2 {

    /** value(): the name in JSON */
    String a();
}
