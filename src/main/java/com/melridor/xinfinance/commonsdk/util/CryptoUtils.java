/*
 * sign and encrypt wrap any GeneralSecurityException in an IllegalStateException, while decrypt
 * passes it on as a checked exception so callers can handle text that does not decrypt. The
 * one-argument encrypt and decrypt use the parameter key. Each call builds its own MessageDigest
 * and Cipher; only the SecureRandom is shared.
 */
package com.melridor.xinfinance.commonsdk.util;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口签名与加密
 * <p>
 * sign: MD5(请求路径 + 时间戳 + 签名密钥) 的 32 位小写十六进制。
 * encrypt: AES/CBC/PKCS5Padding, 密钥为任意字符串的 SHA-256 前 16 字节 (所以任意长度的密钥都可用),
 * 每次随机 IV; 结果为 十六进制(IV + 密文)。decrypt 为其逆过程 (服务端使用同一方案)。
 */
public class CryptoUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    //请求参数加密密钥
    private static final String PARAMS_KEY = "YOUR_PARAMS_KEY";
    //签名密钥
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int BLOCK_SIZE = 16;
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 请求签名
     *
     * @param path      请求路径, 如 common/send_vcode
     * @param timestamp 毫秒时间戳
     */
    public static String sign(String path, String timestamp) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The three strings are joined with no separator, so their order (path, timestamp,
            // key) is part of the signature.
            return toHex(md5.digest((path + timestamp + SIGN_KEY).getBytes(UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 用参数密钥加密 (请求参数、密码)
     */
    public static String encrypt(String content) {
        return encrypt(content, PARAMS_KEY);
    }

    public static String encrypt(String content, String key) {
        try {
            byte[] iv = new byte[BLOCK_SIZE];
            // A fresh IV on every call makes the same plaintext encrypt to different output each
            // time.
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(key), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(content.getBytes(UTF_8));
            // For "abc", padding fills one 16-byte block, giving 32 bytes, or 64 hex characters,
            // with the IV; an empty string gives the same size.
            byte[] result = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
            return toHex(result);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * encrypt(String) 的逆过程
     */
    public static String decrypt(String hex) throws GeneralSecurityException {
        return decrypt(hex, PARAMS_KEY);
    }

    /**
     * encrypt(String, String) 的逆过程; 内容不是该密钥加密的结果时抛出 GeneralSecurityException
     */
    public static String decrypt(String hex, String key) throws GeneralSecurityException {
        byte[] data = fromHex(hex.trim());
        // The data must hold the IV plus at least one block, in whole blocks only: 48 bytes
        // passes, while 40 or 16 bytes are rejected before the cipher is used.
        if (data.length < 2 * BLOCK_SIZE || data.length % BLOCK_SIZE != 0) {
            throw new GeneralSecurityException("Bad cipher text length: " + data.length);
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, aesKey(key), new IvParameterSpec(Arrays.copyOfRange(data, 0, BLOCK_SIZE)));
        return new String(cipher.doFinal(data, BLOCK_SIZE, data.length - BLOCK_SIZE), UTF_8);
    }

    //任意长度的密钥字符串 -> 16 字节 AES 密钥
    private static SecretKeySpec aesKey(String key) throws GeneralSecurityException {
        // The same key string always yields the same 16 bytes, which lets decrypt undo encrypt.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF_8));
        return new SecretKeySpec(Arrays.copyOf(hash, BLOCK_SIZE), "AES");
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask undoes the sign extension of the shift, so byte -1 gives index 15 for both
            // digits, "ff".
            chars[2 * i] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[2 * i + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }

    private static byte[] fromHex(String hex) throws GeneralSecurityException {
        if (hex.length() % 2 != 0) {
            throw new GeneralSecurityException("Odd hex length");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Character.digit returns -1 for a non-hex character and accepts upper case, so "FF"
            // and "ff" both decode to byte -1.
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new GeneralSecurityException("Not a hex string");
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
