// Stand-in: the shortened name com.a.a.ae for com.google.gson.JsonPrimitive (gson 2.8.9); it hands on to it.
package com.a.a;

import com.google.gson.JsonPrimitive;

public final class ae extends y {

    ae(JsonPrimitive real) {
        super(real);
    }

    /** JsonPrimitive(Number) */
    public ae(Number number) {
        super(new JsonPrimitive(number));
    }
}
