// Stand-in: the shortened name com.a.c.g_2 for com.google.zxing.EncodeHintType (com.google.zxing:core
// 3.3.3), an enum that can't be extended; each constant carries the library's own constant, which k hands on.
package com.a.c;

import com.google.zxing.EncodeHintType;

public enum g_2 {
    CHARACTER_SET(EncodeHintType.CHARACTER_SET);

    final EncodeHintType hint;

    g_2(EncodeHintType hint) {
        this.hint = hint;
    }
}
