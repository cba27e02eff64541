// Stand-in: the shortened name com.a.a.af for com.google.gson.JsonSerializationContext (gson 2.8.9); it carries the real one.
package com.a.a;

import com.google.gson.JsonSerializationContext;

public final class af {

    final JsonSerializationContext real;

    af(JsonSerializationContext real) {
        this.real = real;
    }
}
