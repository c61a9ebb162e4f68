package com.jalvitor.bowlhealth.util;

/**
 * The transport encryption of every request and response: the scheme of EncryptionUtil (AES/CBC/PKCS5
 * over URL-encoded text), without its checked exceptions. A failure gives null.
 */
public class AESUtils {

    public static String encrypt(String data) {
        try {
            return EncryptionUtil.encrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String data) {
        try {
            return EncryptionUtil.desEncrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
