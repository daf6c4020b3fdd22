/*
 * Hashes a string with SHA-1 and renders the 20-byte digest as 40 lowercase hex characters.
 */
package com.example.administrator.game.utile;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Sha1加密
 */

public class Sha1Utils {

    /**
     * sha1进行加密
     */
    public static String sha1(String str) {
        String sha1 = "";
        byte[] digesta = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // getBytes() without a charset uses the platform default, which is UTF-8 on Android.
            md.update(str.getBytes());
            digesta = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        sha1 = toHex(digesta);
        return sha1;
    }

    private static String toHex(byte[] digest) {
        String hash = "";
        for (int i = 0; i < digest.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff"; the
            // padding loop makes 0x0a print as "0a".
            String h = Integer.toHexString(0xFF & digest[i]);
            while (h.length() < 2) {
                h = "0" + h;
            }
            hash += h;
        }
        return hash;
    }
}
