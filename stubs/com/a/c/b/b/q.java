// Stand-in: the shortened name com.a.c.b.b.q for com.google.zxing.client.result.ParsedResult
// (com.google.zxing:core 3.3.3); it holds one, and b() is getType().
package com.a.c.b.b;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

public class q {
    private final ParsedResult result;

    q(ParsedResult result) {
        this.result = result;
    }

    public final ParsedResultType b() {
        return result.getType();
    }
}
