package cn.talnerex.moment.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Hex encoder behind HexCodec: each byte becomes two lower-case hex digits.
 */
public class MediaFiles {

    private static final byte[] DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Writes length bytes of data from off as hex to out and returns the number of characters
     * written.
     */
    public int encode(byte[] data, int off, int length, OutputStream out) throws IOException {
        for (int i = off; i < off + length; i++) {
            int v = data[i] & 0xff;
            out.write(DIGITS[v >>> 4]);
            out.write(DIGITS[v & 0xf]);
        }
        return length * 2;
    }
}
