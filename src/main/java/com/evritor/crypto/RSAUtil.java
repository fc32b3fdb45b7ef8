/*
 * Turns key text into an RSA PrivateKey and decrypts one RSA block into a UTF-8 string.
 */
package com.evritor.crypto;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA private key loading (PKCS#8, PEM or bare Base64) and RSA/ECB/PKCS1Padding decryption.
 */
public class RSAUtil {

    /** Reads the key text, skipping the "-----" header and footer lines. */
    public static PrivateKey loadPrivateKey(InputStream in) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Lines starting with a dash are dropped whole, and the rest are trimmed and joined
            // into one Base64 string.
            if (!line.startsWith("-")) {
                sb.append(line.trim());
            }
        }
        reader.close();
        // Only a PKCS#8 key body parses here. Other key encodings throw from generatePrivate.
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(sb.toString()));
        return KeyFactory.getInstance("RSA").generatePrivate(spec);
    }

    /**
     * The data must be a single block no longer than the key's modulus in bytes, 256 for a
     * 2048-bit key, or doFinal throws.
     */
    public static String RSADecode(PrivateKey key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(data), "UTF-8");
    }
}
