// Stand-in: the shortened name com.a.a.y for com.google.gson.JsonElement (gson 2.8.9); each member hands on to it.
package com.a.a;

import com.google.gson.JsonElement;

public class y {

    final JsonElement real;

    y(JsonElement real) {
        this.real = real;
    }

    /** Wraps a real element as y, ab, v or ae by its kind (null stays null). */
    static y of(JsonElement real) {
        if (real == null) {
            return null;
        }
        if (real.isJsonObject()) {
            return new ab(real.getAsJsonObject());
        }
        if (real.isJsonArray()) {
            return new v(real.getAsJsonArray());
        }
        if (real.isJsonPrimitive()) {
            return new ae(real.getAsJsonPrimitive());
        }
        return new y(real);
    }

    /** getAsJsonObject() */
    public ab l() {
        return new ab(real.getAsJsonObject());
    }

    /** getAsJsonArray() */
    public v m() {
        return new v(real.getAsJsonArray());
    }

    /** getAsString() */
    public String c() {
        return real.getAsString();
    }

    /** getAsLong() */
    public long e() {
        return real.getAsLong();
    }

    /** getAsInt() */
    public int f() {
        return real.getAsInt();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
