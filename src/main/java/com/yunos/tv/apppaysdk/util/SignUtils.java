/*
 * Computes request signatures: parameters are sorted by key and concatenated as key-value text,
 * then hashed with HMAC-MD5, HMAC-SHA256 or plain MD5 according to signType, and returned as
 * uppercase hex. The helpers supply the blank check that filters pairs, the digest primitives and
 * the hex encoding, and crypto failures surface as IOException.
 */
package com.yunos.tv.apppaysdk.util;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class SignUtils {

	public static String sign(Map<String, String> params, String appSecret, String signType)
			throws IOException {
		// Same as signParams with no trailing extra text.
		return signParams(params, null, appSecret, signType);
	}

	public static String signParams(Map<String, String> params, String extra, String appSecret, String signType)
			throws IOException {
		String[] keys = params.keySet().toArray(new String[0]);
		// Sorting makes the result independent of the map's iteration order.
		Arrays.sort(keys);
		StringBuilder query = new StringBuilder();
		// For "md5" the secret is prepended here and appended below, so params {b=2, a=1} sign
		// secret+"a1b2"+secret; other non-HMAC types, including null, only append it.
		if("md5".equals(signType)){
			query.append(appSecret);
		}
		for (String key : keys) {
			String value = params.get(key);
			// Pairs with a null, empty or whitespace-only key or value are skipped, so they do not
			// affect the signature.
			if (allNotBlank(key, value)) {
				query.append(key).append(value);
			}
		}
		// extra is appended after all pairs, unsorted and without a key.
		if(extra!=null){
			query.append(extra);
		}
		byte[] bytes;
		if("hmac".equals(signType)){
			bytes =hmacMd5(query.toString(),appSecret);
		}else if("hmac-sha256".equals(signType)){
			bytes = hmacSha256(query.toString(), appSecret);
		}else{
			query.append(appSecret);
			bytes = md5Bytes(query.toString());
		}
		return toHex(bytes);
	}


	public static boolean isBlank(String s) {
		if (s == null)
			return true;
		int strLen = s.length();
		if (strLen == 0) {
			return true;
		}

		for (int i = 0; i < strLen; ++i) {
			if (!(Character.isWhitespace(s.charAt(i)))) {
				return false;
			}
		}
		return true;
	}

	public static boolean allNotBlank(String... strings) {
		boolean result = false;
		// No arguments at all yields false; otherwise each string must be non-blank.
		if (strings != null && strings.length != 0) {
			result = true;
			for (String string : strings) {
				result &= !SignUtils.isBlank(string);
			}

		}

		return result;
	}

	private static byte[] hmacMd5(String content,String key) throws IOException {
		try{
			SecretKey secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "HmacMD5");
			Mac mac = Mac.getInstance(secretKey.getAlgorithm());
			mac.init(secretKey);
			byte[] bytes = mac.doFinal(content.getBytes("UTF-8"));
			return bytes;
		}catch (GeneralSecurityException ex) {
			// GeneralSecurityException is rewrapped so callers handle a single checked type;
			// getBytes("UTF-8") already throws an IOException subtype.
			throw new IOException(ex.toString());
		}
	}

	public static byte[] md5(byte[] srcBytes) throws IOException {
		try {
			return MessageDigest.getInstance("MD5").digest(srcBytes);
		} catch (GeneralSecurityException ex) {
			throw new IOException(ex.toString());
		}
	}

	public static String toHex(byte[] bytes) {
		StringBuilder digest = new StringBuilder();
		for (int i = 0; i < bytes.length; ++i) {
			String hex = Integer.toHexString(0xFF & bytes[i]);
			// Single-digit values get a leading zero, so byte 0x0F becomes "0F" and every byte
			// yields two characters.
			if (hex.length() == 1) {
				digest.append("0");
			}
			digest.append(hex.toUpperCase());
		}
		return digest.toString();
	}


	public static byte[] md5Bytes(String value) throws IOException {
		return md5(value.getBytes("UTF-8"));
	}
	private static byte[] hmacSha256(String content, String key) throws IOException {
		try {
			SecretKey secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256");
			Mac mac = Mac.getInstance(secretKey.getAlgorithm());
			mac.init(secretKey);
			byte[] bytes = mac.doFinal(content.getBytes("UTF-8"));
			return bytes;
		} catch (GeneralSecurityException ex) {
			throw new IOException(ex.toString());
		}
	}
}
