// Stand-in: the shortened name com.a.c.q for com.google.zxing.Result (com.google.zxing:core 3.3.3), which is
// final; it holds one (the app only passes it on, to com.a.c.b.b.u).
package com.a.c;

import com.google.zxing.Result;

public final class q {
    private final Result result;

    public q(Result result) {
        this.result = result;
    }

    /** The library's result, for com.a.c.b.b.u. */
    public Result result() {
        return result;
    }
}
