/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest as 32 lower-case hex
 * characters.
 */
package com.ixrevik.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名: the MD5 of a string, as 32 lower-case hex digits.
 */
public class MD5 {

    public static String GetMD5Code(String str) {
        try {
            // str must not be null; the fixed UTF-8 encoding makes the same text give the same
            // hash on every device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into the range 0 to 255, so -1 prints as ff and
                // not as a negative number; %02x pads 10 to 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Both checked exceptions become unchecked, since every Java platform must provide MD5
            // and UTF-8.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
