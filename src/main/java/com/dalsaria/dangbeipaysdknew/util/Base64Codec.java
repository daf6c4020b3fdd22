/*
 * Converts between byte arrays and text in the standard 64-character alphabet. encode packs each
 * three input bytes into a 24-bit group and emits four alphabet characters, padding a short tail
 * with "=". decode sends the text through decodeTo, which reads four characters at a time, maps
 * each back with decodeChar and writes up to three bytes per group into an in-memory stream. The
 * encoder puts a space after every fifteenth full group, and the decoder skips whitespace before
 * each group, so encoded output decodes back to the same bytes.
 */
package com.dalsaria.dangbeipaysdknew.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 将字节流转换成BASE64流，使用BASE64编码解码类
 */
public class Base64Codec {

    /**
     * Order matters here: position n holds the character for the 6-bit value n, and decodeChar
     * must return exactly the inverse mapping.
     */
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    /**
     * 转化指定的字符为0到63之间的十进制值
     */
    private static int decodeChar(char c) {
        // Ranges are checked by char code; for example 'c' gives 2 + 26 = 28 and '5' gives 5 + 52
        // = 57.
        if (c >= 'A' && c <= 'Z') {
            return c - 'A';
        } else if (c >= 'a' && c <= 'z') {
            return c - 'a' + 26;
        } else if (c >= '0' && c <= '9') {
            return c - '0' + 26 + 26;
        }
        switch (c) {
        case '+':
            return 62;
        case '/':
            return 63;
        case '=':
            // Padding maps to zero so a padded group can still be combined arithmetically;
            // decodeTo checks the raw characters to decide how many bytes to keep.
            return 0;
        default:
            throw new RuntimeException("unexpected code: " + c);
        }
    }

    /**
     * 使用Base64编码将一个8位的字节流转换成BASE64编码形式
     */
    public static String encode(byte[] bytesToEncode) {
        int inputLen = bytesToEncode.length;
        // This is only the starting capacity; output is about four thirds of the input plus
        // spaces, so the buffer may grow.
        StringBuffer strbuf = new StringBuffer(3 * inputLen / 2);
        int byteCount = 0;
        int lineCount = 0;
        // The loop runs while at least three bytes remain; for 5 input bytes endLen is 2, so one
        // group runs, byteCount ends at 3, and the two-byte tail is handled below.
        int endLen = inputLen - 3;
        while ((byteCount + 0) <= endLen) {
            int i = ((bytesToEncode[byteCount++] & 0xFF) << 16)
                    | ((bytesToEncode[byteCount++] & 0xFF) << 8)
                    | (bytesToEncode[byteCount++] & 0xFF);
            strbuf.append(ALPHABET[(i >> 18) & 0x3F]);
            strbuf.append(ALPHABET[(i >> 12) & 0x3F]);
            strbuf.append(ALPHABET[(i >> 6) & 0x3F]);
            strbuf.append(ALPHABET[i & 0x3F]);
            // Because of the post-increment, the space comes after the fifteenth group (counter
            // values 0 through 14) and then after every fifteen groups.
            if (lineCount++ >= 14) {
                strbuf.append(" ");
                lineCount = 0;
            }
        }
        // Two leftover bytes fill 16 of the 24 bits, giving three significant characters and one
        // "="; a single leftover byte gives two characters and "==". Empty input appends nothing.
        if (byteCount == 0 + inputLen - 2) {
            int i = ((bytesToEncode[byteCount] & 0xFF) << 16)
                    | ((bytesToEncode[byteCount + 1] & 0xFF) << 8);
            strbuf.append(ALPHABET[(i >> 18) & 0x3F]);
            strbuf.append(ALPHABET[(i >> 12) & 0x3F]);
            strbuf.append(ALPHABET[(i >> 6) & 0x3F]);
            strbuf.append("=");
        } else if (byteCount == 0 + inputLen - 1) {
            int i = (bytesToEncode[byteCount] & 0xFF) << 16;
            strbuf.append(ALPHABET[(i >> 18) & 0x3F]);
            strbuf.append(ALPHABET[(i >> 12) & 0x3F]);
            strbuf.append("==");
        }
        return strbuf.toString();
    }

    /**
     * 解码
     * 
     * @exception java.io.IOException
     */
    private static void decodeTo(String sourceString, OutputStream outputStream)
            throws IOException {
        int chindex = 0;
        int sourceLength = sourceString.length();
        while (true) {
            // 跳过每组前的空白字符
            while (chindex < sourceLength && sourceString.charAt(chindex) <= ' ') {
                chindex++;
            }
            if (chindex == sourceLength) {
                break;
            }
            // Four characters must remain after the skip; a truncated group makes charAt throw
            // StringIndexOutOfBoundsException, and an unknown character makes decodeChar throw.
            int i = (decodeChar(sourceString.charAt(chindex)) << 18)
                    + (decodeChar(sourceString.charAt(chindex + 1)) << 12);
            i = i + (decodeChar(sourceString.charAt(chindex + 2)) << 6)
                    + (decodeChar(sourceString.charAt(chindex + 3)));
            int r = (i >> 16) & 0xff;
            outputStream.write(r);
            // "=" in the third slot means the group carried one byte, and "=" in the fourth slot
            // means two; either ends decoding, so any text after padding is ignored.
            if (sourceString.charAt(chindex + 2) == '=') {
                break;
            }
            r = (i >> 8) & 0xff;
            outputStream.write(r);
            if (sourceString.charAt(chindex + 3) == '=') {
                break;
            }
            r = i & 0xff;
            outputStream.write(r);
            chindex = chindex + 4;
        }
    }

    /**
     * 解码，接收BASE64编码的类型为String,输出8位的字节数据，主要用于解码。
     */
    public static byte[] decode(String encodedString) {
        ByteArrayOutputStream byteos = new ByteArrayOutputStream();
        try {
            decodeTo(encodedString, byteos);
        } catch (IOException ex) {
            // ByteArrayOutputStream writes do not throw IOException; this catch exists only
            // because decodeTo declares it.
            throw new RuntimeException();
        }
        byte[] chs = byteos.toByteArray();
        try {
            byteos.close();
        } catch (IOException ioex) {
            System.err.println("Error while decoding BASE64: " + ioex.toString());
        }
        return chs;
    }
}
