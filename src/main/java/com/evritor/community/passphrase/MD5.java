/*
 * Hex-encodes the MD5 digest of a string and can cut out its middle 16 characters.
 */
package com.evritor.community.passphrase;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5
 * 
 */
public class MD5 {
	public static String getMD5(String key) {
		String md5 = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the hash of non-ASCII text depends on
			// it.
			md.update(key.getBytes());
			md5 = getHashString(md);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return md5;
	}

	private static String getHashString(MessageDigest digest) {
		StringBuilder builder = new StringBuilder();
		for (byte b : digest.digest()) {
			// Each byte becomes two lowercase hex digits, high nibble first, and masking with 0xf
			// avoids sign extension (byte -1 gives ff), so 16 bytes give 32 characters.
			builder.append(Integer.toHexString((b >> 4) & 0xf));
			builder.append(Integer.toHexString(b & 0xf));
		}
		return builder.toString();
	}

	public static String getMD5_16(String key) {
		String md5 = getMD5(key);
		String md5_16 = null;
		if (md5 != null) {
			try {
				// Characters 8 to 23 are the middle 16 of the 32; the result stays null if getMD5
				// failed.
				md5_16 = md5.substring(8, 24);
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}
		return md5_16;
	}

}
