// Stand-in: the shortened name com.a.c.k for com.google.zxing.MultiFormatWriter (com.google.zxing:core
// 3.3.3), which is final; a(..) hands on to encode(..) and gives the BitMatrix as a com.a.c.c.b_2.
package com.a.c;

import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.EnumMap;
import java.util.Map;

public final class k {
    private final MultiFormatWriter writer = new MultiFormatWriter();

    public com.a.c.c.b_2 a(String contents, a_2 format, int width, int height, Map<g_2, ?> hints) throws v {
        Map<EncodeHintType, Object> realHints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<g_2, ?> hint : hints.entrySet()) {
                realHints.put(hint.getKey().hint, hint.getValue());
            }
        }
        try {
            return new com.a.c.c.b_2(writer.encode(contents, format.format, width, height, realHints));
        } catch (WriterException e) {
            throw new v(e);
        }
    }
}
