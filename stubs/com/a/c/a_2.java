// Stand-in: the shortened name com.a.c.a_2 for com.google.zxing.BarcodeFormat (com.google.zxing:core 3.3.3),
// an enum that can't be extended; each constant carries the library's own constant, which k hands on.
package com.a.c;

import com.google.zxing.BarcodeFormat;

public enum a_2 {
    QR_CODE(BarcodeFormat.QR_CODE);

    final BarcodeFormat format;

    a_2(BarcodeFormat format) {
        this.format = format;
    }
}
