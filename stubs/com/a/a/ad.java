// Stand-in: the shortened name com.a.a.ad for com.google.gson.JsonParser (gson 2.8.9); it hands on to it.
package com.a.a;

import com.google.gson.JsonParser;

public final class ad {

    public ad() {
    }

    /** parse(String) */
    public y a(String json) {
        return y.of(JsonParser.parseString(json));
    }
}
