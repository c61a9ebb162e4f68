/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a fixed key and IV
 * held as constants. encrypt URL-encodes the text, encrypts its UTF-8 bytes, Base64-encodes the
 * result and URL-encodes that again. desEncrypt undoes these layers in reverse order, so encrypt's
 * output fed to desEncrypt yields the original string. main runs one such round trip and prints
 * each stage.
 */
package com.jalvitor.bowlhealth.util;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtil {
 
    /**
     * The key string's bytes become the AES key and the IV string's bytes the CBC IV. AES accepts
     * only 16, 24 or 32 key bytes and CBC needs a 16-byte IV, otherwise cipher init throws.
     */
    private static final String KEY = "YOUR_AES_KEY_16B";
    private static final String IPS="YOUR_AES_IV_16B!";
    private static final String DATA = "{\"activityNo\":\"AC-BJ-11714-15-27504\",\"idCard\":\"110101199001010000\"," +
            "\"mobile\":\"13800000000\",\"name\":\"测试加解密\"}";

    public static void main(String[] args) throws Exception {
        String str = "{\"mobile\":\"13800000001\"}";
        String encrypt = encrypt(str);
        System.out.println("加密后-->" + encrypt);
        System.out.println(URLEncoder.encode(encrypt, "utf-8"));
        String desencrypt=desEncrypt(encrypt);
        System.out.println("解密后-->"+desencrypt);

    }

    public static String encrypt(String data) throws Exception {
        try {
            // The plaintext is URL-encoded before encryption; desEncrypt URL-decodes after
            // decryption to restore it.
            data=URLEncoder.encode(data, "utf-8");
            byte[] raw = KEY.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            //算法/模式/补码方式
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(IPS.getBytes()));
            byte[] encrypted = cipher.doFinal(data.getBytes("utf-8"));
            String result = Base64.getEncoder().encodeToString(encrypted);
            // The Base64 text is URL-encoded so that '+', '/' and '=' survive inside a URL or form
            // field.
            result=URLEncoder.encode(result, "UTF-8");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception was caught and printed, so callers get null rather than
        // an exception.
        return null;
    }
    
    public static String desEncrypt(String sSrc) throws Exception {
            byte[] raw = KEY.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(IPS.getBytes()));
            // Decoding runs only when a '%' escape is present, so both encrypt's output and raw
            // Base64 are accepted. A raw '+' is therefore never turned into a space.
            if (sSrc.contains("%")) {
                sSrc = URLDecoder.decode(sSrc, "utf-8");
            }
            // The MIME decoder skips line breaks and other characters outside the Base64 alphabet.
            byte[] bit = Base64.getMimeDecoder().decode(sSrc);
            byte[] encrypted = cipher.doFinal(bit);
            String result=new String(encrypted);
            result=URLDecoder.decode(result,"utf-8");
            return result;
        }
}
