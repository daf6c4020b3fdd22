package com.melvetro.util;

/**
 * Standard Base64 alphabet, with '=' padding.
 */
public class Base64 {

    private static byte[] decodeTable;

    private static char[] alphabet;

    static {
        // Build translation table for encoding
        alphabet = new char[64];
        int idx=0;
        for (char i = 'A'; i <= 'Z'; i++) {
            alphabet[idx++]=i;
        }
        for (char i = 'a'; i <= 'z'; i++) {
            alphabet[idx++]=i;
        }
        for (char i = '0'; i <= '9'; i++) {
            alphabet[idx++]=i;
        }
        alphabet[idx++] ='+';
        alphabet[idx] ='/';

        // Build translation table for decoding
        decodeTable = new byte[128];
        // Invalid in the encoded string
        for (int i = 0; i < decodeTable.length; i++) {
            // -1 marks characters outside the alphabet; decode rejects them.
            decodeTable[i] = -1;
        }
        // Fill in actual values
        for (byte i = 0; i < alphabet.length; i++) {
            decodeTable[alphabet[i]] = i;
        }
    }

    /**
     * Decodes the given base64 encoded string into a byte array.
     * @param s The text to decode.
     * @return A byte array.
     */
    public static byte[] decode(String s) {
        return decode(s.toCharArray());
    }

    /**
     * Decodes the given base64 encoded text into a byte array.
     * @param c The text to decode.
     * @return A byte array.
     */
    public static byte[] decode(char[] c) {
        int padChar='=';
        int len = c.length;
        // Input must be padded; unpadded text of any length not a multiple of 4 is rejected.
        if(len%4!=0) {
            throw new IllegalArgumentException
                    ("Length of Base64 encoded input string is not a multiple of 4.");
        }

        // A move backwards to account for the padding
        while(len>0) {
            if(c[len-1]!=padChar) {
                break;
            }
            len--;
        }

        // Calculate output size for decoded byte array
        int outLen=(len * 3)/4;

        // Create the array to hold the decoded bytes
        byte[] out=new byte[outLen];

        // Interval over the encoded text decoding four chars
        // and producing at most three bytes
        int i=0; // position in encoded text
        int ci0,ci1,ci2,ci3; // Char i in c
        int bi0,bi1,bi2,bi3; // byte i from char 0 - 3
        int o0,o1,o2; // Byte offset 0-2
        int o=0; // Offset into output byte array
        while(i<len) {
            // Decode four characters into three bytes
            ci0=c[i++];
            ci1=c[i++];
            // Missing trailing chars decode as 'A' (value 0); the outLen checks keep their bits
            // out of the output.
            ci2=i < len ? c[i++] : 'A';
            ci3=i < len ? c[i++] : 'A';
            // Checked before lookup because decodeTable only has 128 entries.
            if(ci0>'\u007f' || ci1>'\u007f' || ci2>'\u007f' || ci3>'\u007f') {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }

            bi0=decodeTable[ci0];
            bi1=decodeTable[ci1];
            bi2=decodeTable[ci2];
            bi3=decodeTable[ci3];

            if(bi0<0 || bi1<0 || bi2<0 || bi3<0) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }


            // Now produce the output bytes
            o0=(bi0<<2) | (bi1>>>4);
            o1=((bi1 & 0xf)<<4) | (bi2>>>2);
            o2=((bi2 & 3)<<6) | bi3;
            out[o++]=(byte)o0;
            // The final group writes only as many bytes as outLen still allows.
            if(o<outLen) out[o++]=(byte)o1;
            if(o<outLen) out[o++]=(byte)o2;
        }
        return out;
    }

    /**
     * Encodes the given byte array into a base64 encoded character array.
     * @param data The data to encode.
     * @return A character array.
     */
    public static char[] encode(byte[] data) {
        return encode(data, data.length);
    }

    /**
     * Encodes the given byte array into a base64 encoded character array.
     * @param data The data to encode.
     * @param len The number of bytes to encode from the given array
     * @return A character array.
     */
    public static char[] encode(byte[] data, int len) {
        int paddingChar='=';

        // Bytes encoded for every three bytes in the binary array is 4
        // But there might be now the last 1 or 2 bytes left, so we need to compute the
        // upper limit of length
        int encodedLength=((len<<2)+2)/3;

        // Create the encoded character array, four chars for every started group of three bytes
        char[] crypt=new char[((len+2)/3)<<2];

        // Interval over the byte array and fetch three bytes at a time
        int i=0;
        int cryptPos=0;
        int dataLen=len;
        int bi0,bi1,bi2,ci0,ci1,ci2,ci3;
        while(i<dataLen) {
            // Fetch 3 bytes
            bi0=data[i++] & 0xff;
            bi1=i < dataLen ? data[i++] & 0xff : 0;
            bi2=i < dataLen ? data[i++] & 0xff : 0;

            // Convert them to 4 chars for encoding
            ci0=bi0>>>2;
            ci1=((bi0 & 3)<<4) | (bi1>>>4);
            ci2=((bi1 & 0xf)<<2) | (bi2>>>6);
            ci3=(bi2 & 0x3f);

            // Encode them to the char array - watch out for the possibility of padding characters
            crypt[cryptPos++]=alphabet[ci0];
            crypt[cryptPos++]=alphabet[ci1];
            // Positions at or past encodedLength get '=' instead of a character.
            crypt[cryptPos]=cryptPos < encodedLength ? alphabet[ci2] : (char)paddingChar;
            cryptPos++;
            crypt[cryptPos]=cryptPos < encodedLength ? alphabet[ci3] : (char)paddingChar;
            cryptPos++;
        }
        return crypt;
    }}
