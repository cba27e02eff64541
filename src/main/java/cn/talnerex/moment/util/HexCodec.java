/*
 * Turns bytes into a string in two steps. A single static MediaFiles encoder writes the output
 * bytes into a stream, and each of those bytes then becomes the char with the same unsigned value.
 */
package cn.talnerex.moment.util;

import java.io.ByteArrayOutputStream;

public final class HexCodec {

    private static final MediaFiles encoder = new MediaFiles();
    
    public static String encode(byte[] input) {
        return encode(input, 0, input.length);
    }
    
    /**
     * encode the input data producing a Hex encoded string.
     *
     * @return a string containing the Hex encoded data.
     */
    public static String encode(byte[] in, int inOff, int length) {
        return bytesToLatin1String(encodeToBytes(in, inOff, length));
    }
    
    public static byte[] encodeToBytes(byte[] in, int inOff, int length) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            encoder.encode(in, inOff, length, baos);
        } catch (Exception e) {
            // Any encoder exception is rethrown unchecked, keeping the original as its cause.
            throw new IllegalStateException("exception encoding Hex string: " + e.getMessage(), e);
        }
        return baos.toByteArray();
    }
    
    private static String bytesToLatin1String(byte[] bytes) {
        return new String(bytesToChars(bytes));
    }
    
    private static char[] bytesToChars(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i != chars.length; i++)
        {
            // Masking with 0xff maps a byte such as -1 to char 255 instead of a negative value.
            chars[i] = (char) (bytes[i] & 0xff);
        }
        return chars;
    }
}
