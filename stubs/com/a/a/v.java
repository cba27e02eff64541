// Stand-in: the shortened name com.a.a.v for com.google.gson.JsonArray (gson 2.8.9); each member hands on to it.
package com.a.a;

import java.util.Iterator;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public final class v extends y implements Iterable<y> {

    v(JsonArray real) {
        super(real);
    }

    /** size() */
    public int a() {
        return ((JsonArray) real).size();
    }

    /** iterator() */
    @Override
    public Iterator<y> iterator() {
        final Iterator<JsonElement> it = ((JsonArray) real).iterator();
        return new Iterator<y>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public y next() {
                return y.of(it.next());
            }
        };
    }
}
