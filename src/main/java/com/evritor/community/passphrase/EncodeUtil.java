/*
 * Builds a key string from a phone number, a QR code number, a device model and a system version,
 * either by plain concatenation or by interleaving them and adding part of the QR number's MD5.
 */
package com.evritor.community.passphrase;

/**
 * 根据二维码号 手机号 手机型号 手机系统版本号 生成密钥
 * 
 */
public class EncodeUtil {
	/**
	 * 发送原始密钥，直接将 手机号、二维码号、手机型号、系统版本号按顺序拼接
	 */
	public static String nativeKey(String userphone, String qrCodeNum, String model, String version) {
		StringBuilder sb = new StringBuilder();
		sb.append(userphone);
		sb.append(qrCodeNum);
		sb.append(model);
		sb.append(version);
		return sb.toString();
	}

	/**
	 * 发送加密密钥，将 手机号（每次4位）与二维码号（每次2位）交叉拼接4次，接上手机号剩余部分，
	 * 再依次与二维码号MD5中间16位、手机型号、系统版本号拼接得到密钥
	 */
	public static String encodeKey(String userphone, String qrCodeNum, String model, String version) {
		// Null or empty phone or QR input gives null instead of a key.
		if (userphone == null || userphone.equals("") || qrCodeNum == null || qrCodeNum.equals("")) {
			return null;
		}

		StringBuilder sb = new StringBuilder();

		String qrCodeMd516 = MD5.getMD5_16(qrCodeNum);

		try {
			int upi = 0;
			int qri = 0;
			// Needs at least 16 characters of userphone and 8 of qrCodeNum; shorter input throws,
			// which is caught and gives null. Example: "ABCDEFGHIJKLMNOPQ" and "12345678" give
			// ABCD12EFGH34IJKL56MNOP78 and then Q.
			for (int i = 0; i < 4; i++) {
				sb.append(userphone.substring(upi, upi + 4));
				sb.append(qrCodeNum.substring(qri, qri + 2));
				upi += 4;
				qri += 2;
			}
			sb.append(userphone.substring(upi));
			sb.append(qrCodeMd516);
			sb.append(model);
			sb.append(version);

			return sb.toString();
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}

		return null;
	}

}
