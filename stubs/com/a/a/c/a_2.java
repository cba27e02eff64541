// Stand-in: the shortened name com.a.a.c.a_2 for com.google.gson.reflect.TypeToken (gson 2.8.9).
// It is a real TypeToken: a subclass `extends a_2<X>` captures X as TypeToken does.
package com.a.a.c;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

public class a_2<T> extends TypeToken<T> {

    protected a_2() {
    }

    /** getType() */
    public final Type b() {
        return getType();
    }
}
