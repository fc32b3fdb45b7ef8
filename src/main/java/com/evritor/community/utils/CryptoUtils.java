/*
 * Decrypts a payload protected in two layers: an RSA private key stored as a raw resource unwraps
 * a Base64 key string, and that string then drives AES decryption of the payload. The shorter
 * decode fixes the resource to R.raw.pay_privatekey and delegates to the full form. test runs the
 * same three steps inline on fixed inputs and only logs. Every call reopens the resource and
 * parses the key again, so nothing is cached between calls.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evritor.crypto.AESUtil;
import com.evritor.crypto.Base64;
import com.evritor.crypto.RSAUtil;
import com.ixdatec.community.office.R;

import java.io.InputStream;
import java.security.PrivateKey;

public class CryptoUtils {
	public static final String TAG = "CryptoUtils";
	
	public static String decode(Context context, String key, String text){
		return decode(context, R.raw.pay_privatekey, key, text);
	}
	
	public static String decode(Context context, int pay_privatekey, String key, String text) {
		// Any missing input, including a resource id of 0, yields null before the resource is
		// opened.
		if(context == null || pay_privatekey == 0 || TextUtils.isEmpty(key) || TextUtils.isEmpty(text)){
			return null;
		}
		String result = null;
		try {
			InputStream in = context.getResources().openRawResource(pay_privatekey);
			PrivateKey pk = RSAUtil.loadPrivateKey(in);  
			// The RSA step must come first because its plaintext is the AES key; that same string
			// is passed to decrypt as both the second and third arguments.
			String key_tmp = RSAUtil.RSADecode(pk, Base64.decode(key));
			result = AESUtil.getInstance().decrypt(text, key_tmp, key_tmp);
			LogUtils.e(TAG, "text:" + result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Runs decode's pipeline on hard-coded Base64 inputs and logs each input beside its decrypted
	 * result; pKey and pText are only logged next to them.
	 */
	public static void test(Context context){
		String key = "YYLjJ7Mq3yYKGXVXKsJepfFVETm8KrkFfxP0oJazT5g0xpwN/EJAWPYX7ILauxYohlC5lmJmfNwI4RAoQmOTR+ZGSFbGm3oLcRHbDIN+mjhC7+7hxoLDFPJqTlePYNVbE0nCTnfd9uTF0EWUETYnjuU3I2kC8ix+h7AOSZOg274=";
		String pKey = "xUOoxPeiPEPsJkn5";

		String text = "Sz9MY0ITFAmCWgayxC/lJuhuRKtyAMrVEE1KMYPZjgmON+dMv+WmkVhqmaiPMnFcdNkWM2VMZHBJ/IUcqBKEaOqWJPIMOxxTeHoPrBlG+cC3WiLQ4tBdT80+59qh1QXVilog+S6djAYqENaJIiofyiVLcEuKIJHwmXHRcsZQSIcO8VgMm40Uvw/ShP+vNz0tUunyPn3M9EVCT8WHCOZW1mOn0JHSwGVFsGAkjMaXSLne2fx1Ytj3mrCto/FElZ4wqKKfzuUJDLMgMJJ35BXqI8JPpxaq/WP2SlyJb4ewjkAw0wEcMlMmMqmzGDvWIRjAKGO7gXe+rLhqTCxYL9klbrFvR4Hyy8zFHySW1oX/s/tUAeSe/z46PuwzEVpxIQi8xYjyScc9aW6iE2laSdil/dYPgNQTaS/Ahe7QlpAov4n/EjbFfCZXmmArg3Ytvbt79p6NN0GngUQ5drlvrMZ7g9eYRBLY0Qru2ePkazuXACepSbS/eMT0PbfEJ7twcxLJhom7JOjKNc28aUmNk47Z+XC9GfcK1GY5e6PdMAaCKwY=";
		String pText = "";
		try {
			InputStream in = context.getResources().openRawResource(R.raw.pay_privatekey);
			PrivateKey pk = RSAUtil.loadPrivateKey(in);  
			String key_tmp = RSAUtil.RSADecode(pk, Base64.decode(key));
			
			LogUtils.e(TAG, " key: " + key);
			LogUtils.e(TAG, "pKey: " + pKey);
			LogUtils.e(TAG, "dKey: " + key_tmp);
			
			String text_tmp = AESUtil.getInstance().decrypt(text, key_tmp, key_tmp);
			
			LogUtils.e(TAG, " text: " + text);
			LogUtils.e(TAG, "pText: " + pText);
			LogUtils.e(TAG, "dText: " + text_tmp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
