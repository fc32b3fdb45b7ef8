/*
 * Wraps android.util.Base64 decoding with the DEFAULT flags, and malformed input throws
 * IllegalArgumentException.
 */
package com.evritor.crypto;

/**
 * Base64 decoding (standard alphabet, line breaks allowed).
 */
public class Base64 {

    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
