/*
 * Encrypts text to a Base64 string, with an AES key derived from a passphrase.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptTool {

	/** AES of the text under a key made from the MD5 of key, as Base64; null when it fails. */
	public static String encrypt(String plain, String key) {
		try {
			// MD5 yields 16 bytes, so the key is always AES-128 whatever the length of key.
			byte[] raw = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(raw, "AES"));
			// NO_WRAP keeps the result on one line.
			return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			// Any failure returns null, including a null plain or key.
			return null;
		}
	}
}
