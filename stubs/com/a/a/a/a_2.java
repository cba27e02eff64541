// Stand-in: the shortened name com.a.a.a.a_2 for com.google.gson.annotations.Expose (gson 2.8.9).
// com.a.a.t.a() (excludeFieldsWithoutExposeAnnotation) keeps only the fields that carry it.
package com.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
}
