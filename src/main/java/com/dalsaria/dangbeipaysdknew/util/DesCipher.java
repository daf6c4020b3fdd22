/*
 * Symmetric encryption helpers that combine a DES cipher in CBC mode with PKCS5 padding and
 * Base64Codec. encrypt runs the cipher on bytes and then turns the result into Base64 text;
 * decrypt decodes the text and runs the cipher in decrypt mode. Each call builds its key, cipher
 * and IV anew, so calls share no state. Failures are swallowed: the string forms return an empty
 * string and the byte form returns null.
 */
package com.dalsaria.dangbeipaysdknew.util;

import com.dalsaria.dangbeipaysdknew.util2.AppLog;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES加密
 */
public class DesCipher {

    public static String encrypt(String plainText) {
        // The text is turned into bytes with the platform default charset; decrypt(String)
        // rebuilds its string with the default charset too, so both sides must use matching
        // defaults.
        return encrypt("", plainText.getBytes());
    }

    public static String encrypt(String key, byte[] clearText) {
        String encryptText = "";
        try {
            DESKeySpec desKey = new DESKeySpec(key.getBytes());
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = factory.generateSecret(desKey);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec("".getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, securekey, iv);
            byte[] byteEncryptText = cipher.doFinal(clearText);
            encryptText = Base64Codec.encode(byteEncryptText);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logDebug("encode Exception : " + e.toString());
        }
        // Stays empty if any step throws, because the assignment from Base64Codec.encode is then
        // never reached.
        return encryptText;
    }

    public static String decrypt(String codedText) {
        String decryptText = "";
        try {
            if (System.getProperty("os.name") != null) {
                if (System.getProperty("os.name").equalsIgnoreCase("sunos")) {
                    decryptText = "";
                } else if (System.getProperty("os.name").equalsIgnoreCase("linux")) {
                    decryptText = "";
                }
            }
            // A null from the byte-level decrypt makes the String constructor throw, and the empty
            // catch turns that into an empty result; malformed Base64 input ends the same way.
            byte[] byteDecryptText = decrypt("", Base64Codec.decode(codedText));
            decryptText = new String(byteDecryptText);
        } catch (Exception e) {
        }

        return decryptText;
    }

    /**
     * The ciphertext length must be a multiple of the 8-byte DES block, otherwise doFinal throws
     * and null is returned.
     */
    public static byte[] decrypt(String key, byte[] encryptText) {
        byte[] clearText = null;
        try {
            SecureRandom sr = new SecureRandom();
            DESKeySpec desKey = new DESKeySpec(key.getBytes());
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = factory.generateSecret(desKey);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec("".getBytes());
            cipher.init(Cipher.DECRYPT_MODE, securekey, iv);
            clearText = cipher.doFinal(encryptText);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logDebug("decode Exception : " + e.toString());
            clearText = null;
        }
        return clearText;
    }
}
