/*
 * md5 hashes the string's bytes, in the platform default charset, with MD5 and passes the 16-byte
 * digest to HexCodec.encode. It returns "" if MD5 is unavailable.
 */
package cn.talnerex.moment.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {

    public static String md5(String sourceStr) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sourceStr.getBytes());
            byte b[] = md.digest();
            result = HexCodec.encode(b);
        } catch (NoSuchAlgorithmException e) {

        }
        return result;
    }

}
