package com.melvetro.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what is sent to the pay server and decrypts its replies: Triple DES (ECB, PKCS5 padding)
 * with the 24-byte key BEE_KEY, cipher text as Base64 text.
 */
public final class CryptoHelper
{
	private static final String ALGORITHM = "DESede";

	private static CryptoHelper instance;

	private final String key;
	private final boolean base64Key;
	private final SecretKey secretKey;
	private final Cipher cipher;

	/**
	 * @param key       the key text
	 * @param base64Key true when the key text is the Base64 form of the key bytes, false when its
	 *                  UTF-8 bytes are the key
	 */
	public static synchronized CryptoHelper getInstance(String key, boolean base64Key)
			throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeySpecException
	{
		// One shared instance. Asking with another key or key form replaces it and rebuilds the
		// cipher, while earlier references keep the old key.
		if (instance == null || !instance.key.equals(key) || instance.base64Key != base64Key)
		{
			instance = new CryptoHelper(key, base64Key);
		}
		return instance;
	}

	private CryptoHelper(String key, boolean base64Key)
			throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeySpecException
	{
		this.key = key;
		this.base64Key = base64Key;
		byte[] keyBytes;
		try
		{
			// In Base64 form, 32 characters decode to the 24 key bytes; in UTF-8 form, 24 ASCII
			// characters give 24 bytes.
			keyBytes = base64Key ? Base64.decode(key) : key.getBytes("UTF-8");
		}
		catch (IllegalArgumentException e)
		{
			// Both key errors are reported as InvalidKeySpecException, so callers handle a single
			// type.
			throw new InvalidKeySpecException("key is not Base64 text", e);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new InvalidKeySpecException(e);
		}
		// A key shorter than 24 bytes makes generateSecret throw InvalidKeySpecException.
		secretKey = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(new SecretKeySpec(keyBytes, ALGORITHM));
		// Blocks are 8 bytes, and padding always adds at least one byte. For example, 10 bytes
		// encrypt to 16 (24 Base64 characters), and 8 bytes also encrypt to 16.
		cipher = Cipher.getInstance(ALGORITHM + "/ECB/PKCS5Padding");
	}

	public synchronized String encrypt(byte[] data)
			throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException, IOException
	{
		// Re-initialized on every call because the one cipher serves both directions; synchronized
		// keeps another thread's init from landing between init and doFinal.
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		return new String(Base64.encode(cipher.doFinal(data)));
	}

	public synchronized byte[] decrypt(String text)
			throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException, IOException
	{
		byte[] data;
		try
		{
			// Surrounding whitespace, such as a trailing newline in the reply, is trimmed before
			// decoding.
			data = Base64.decode(text.trim());
		}
		catch (IllegalArgumentException e)
		{
			// Bad Base64 is reported as an IOException, the same type as a read error.
			throw new IOException("not Base64 text", e);
		}
		cipher.init(Cipher.DECRYPT_MODE, secretKey);
		// A wrong key or cut-off text usually surfaces here as BadPaddingException.
		return cipher.doFinal(data);
	}
}
