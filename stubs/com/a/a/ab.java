// Stand-in: the shortened name com.a.a.ab for com.google.gson.JsonObject (gson 2.8.9); each member hands on to it.
package com.a.a;

import com.google.gson.JsonObject;

public final class ab extends y {

    ab(JsonObject real) {
        super(real);
    }

    /** get(String) */
    public y b(String memberName) {
        return y.of(((JsonObject) real).get(memberName));
    }

    /** remove(String) */
    public y a(String property) {
        return y.of(((JsonObject) real).remove(property));
    }
}
