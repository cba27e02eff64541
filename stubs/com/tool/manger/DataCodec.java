// Stand-in: com.tool.manger.DataCodec, the payload codec of an outside (vendor) library that can't
// be had here. It is not the vendor's algorithm: a plain, reversible one that the app and the
// stand-in server (stubs/standin/server) share. Text is UTF-8; each byte is XORed with a fixed
// key, the same both ways, so decode(encode(s)) gives the bytes of s. The sign is the lower-case
// hex MD5 of the JSON text's UTF-8 bytes. Nothing here is secret.
package com.tool.manger;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DataCodec {

    private static final byte[] KEY = "payload".getBytes(StandardCharsets.US_ASCII);

    private DataCodec() {
    }

    /** Signs the raw JSON text; the context is not needed by this codec. */
    public static String sign(Context context, String json) {
        return sign(json);
    }

    /** Lower-case hex MD5 of the UTF-8 bytes of json. */
    public static String sign(String json) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(json.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The UTF-8 bytes of text, each XORed with the key. */
    public static byte[] encode(String text) {
        return xor(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Undoes encode: gives back the UTF-8 bytes. */
    public static byte[] decode(byte[] data) {
        return xor(data);
    }

    private static byte[] xor(byte[] in) {
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (byte) (in[i] ^ KEY[i % KEY.length]);
        }
        return out;
    }
}
