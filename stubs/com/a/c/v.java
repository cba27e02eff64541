// Stand-in: the shortened name com.a.c.v for com.google.zxing.WriterException (com.google.zxing:core
// 3.3.3), which is final; k throws it with the library's exception as the cause.
package com.a.c;

import com.google.zxing.WriterException;

public final class v extends Exception {

    v(WriterException cause) {
        super(cause.getMessage(), cause);
    }
}
