// Stand-in: the shortened name com.a.c.c.b_2 for com.google.zxing.common.BitMatrix (com.google.zxing:core
// 3.3.3), which is final; it holds one: f() is getWidth(), g() getHeight(), a(x, y) get(x, y).
package com.a.c.c;

import com.google.zxing.common.BitMatrix;

public final class b_2 {
    private final BitMatrix matrix;

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
    }

    public int f() {
        return matrix.getWidth();
    }

    public int g() {
        return matrix.getHeight();
    }

    public boolean a(int x, int y) {
        return matrix.get(x, y);
    }
}
