/*
 * Turns a string into its MD5 digest as lowercase hex: getMD5 returns all 32 characters and
 * getMD5_16 returns the middle 16. Both return null if the platform has no MD5 algorithm.
 */
package com.evritor.community.individuation.ehouse.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * MD5加密
     * @param text 需要加密的字符串
     * @return String
     */
    public static String getMD5(String text) {
        String encryptResultStr = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() with no argument encodes using the platform default charset. The same
            // text can hash differently where that default differs.
            messageDigest.update(text.getBytes());
            encryptResultStr = getHashString(messageDigest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return encryptResultStr;
    }

    private static String getHashString(MessageDigest digest) {
        StringBuilder builder = new StringBuilder();
        // Each of the 16 digest bytes becomes two hex digits, high nibble first. The & 0xf masks
        // off sign extension, so byte 0xA3 (-93) gives "a" then "3", and the result is always 32
        // characters.
        for (byte b : digest.digest()) {
            builder.append(Integer.toHexString((b >> 4) & 0xf));
            builder.append(Integer.toHexString(b & 0xf));
        }
        return builder.toString();
    }

    public static String getMD5_16(String md5_32) {
        String md5_16_result = null;
        // The argument itself is hashed with getMD5.
        String text = getMD5(md5_32);
        try {
            if(null!=text) {
                // Keeps hex indexes 8 to 23, 16 characters in all. A null from getMD5 passes
                // straight through.
                md5_16_result = text.substring(8, 24);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return md5_16_result;
    }

}
