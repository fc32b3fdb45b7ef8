/*
 * Decrypts Base64 text with AES in CBC mode through a lazily created shared instance that holds no
 * state.
 */
package com.evritor.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding decryption of Base64 text with a text key and iv (UTF-8 bytes).
 */
public class AESUtil {

    private static AESUtil sInstance;

    public static synchronized AESUtil getInstance() {
        if (sInstance == null) {
            sInstance = new AESUtil();
        }
        return sInstance;
    }

    public String decrypt(String text, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key's UTF-8 bytes must be 16, 24 or 32 long and the iv's exactly 16, or init throws.
        // A wrong key or altered text usually fails in doFinal on the padding check.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(iv.getBytes("UTF-8")));
        // Base64 here resolves to this package's class, since no import names another.
        return new String(cipher.doFinal(Base64.decode(text)), "UTF-8");
    }
}
