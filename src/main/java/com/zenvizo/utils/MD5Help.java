/*
 * Hashes a string with MD5 and returns the digest as hex text.
 */
package com.zenvizo.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a password as the server expects it: 32 lower-case hex digits.
 */
public class MD5Help {
    public static String Decode32(String text) {
        try {
            // The text is encoded as UTF-8 before hashing, so the result does not depend on the
            // device's default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits and prints negative bytes unsigned: 0x0a gives
                // "0a" and -1 gives "ff", so 16 bytes always make 32 characters.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
