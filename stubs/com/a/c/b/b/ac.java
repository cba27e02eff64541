// Stand-in: the shortened name com.a.c.b.b.ac for com.google.zxing.client.result.URIParsedResult
// (com.google.zxing:core 3.3.3), which is final; it holds one, and c() is getURI().
package com.a.c.b.b;

import com.google.zxing.client.result.URIParsedResult;

public final class ac extends q {
    private final URIParsedResult uri;

    ac(URIParsedResult uri) {
        super(uri);
        this.uri = uri;
    }

    public String c() {
        return uri.getURI();
    }
}
