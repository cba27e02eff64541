// Stand-in: the shortened name com.a.c.b.b.u for com.google.zxing.client.result.ResultParser
// (com.google.zxing:core 3.3.3); d(..) hands on to parseResult(..), a URI result coming back as an ac.
package com.a.c.b.b;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.URIParsedResult;

public final class u {
    private u() {
    }

    public static q d(com.a.c.q rawResult) {
        ParsedResult result = ResultParser.parseResult(rawResult.result());
        if (result instanceof URIParsedResult) {
            return new ac((URIParsedResult) result);
        }
        return new q(result);
    }
}
