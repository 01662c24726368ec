/*
 * Encrypts and decrypts request and reply text with the AES key stored in SPUtils under aesKey,
 * through EncryptUtils, with the ciphertext carried as UTF-8 Base64 text. Both directions degrade
 * when no key is stored: encrypt passes the plaintext through and decrypt returns an empty string.
 */
package com.zendeto.util;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;

import java.nio.charset.StandardCharsets;

/**
 * AES/ECB/PKCS5Padding with the session key NetHelper.getAeskey() stored under "aesKey";
 * ciphertext is Base64 without line breaks.
 */
public class AESUtils {
    private static final String KEY = "aesKey";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 还没有密钥时原样返回明文（服务端把 "{" 开头的参数当明文 JSON）
     */
    public static String encrypt(String text) {
        if (text == null) text = "";
        String key = SPUtils.getInstance().getString(KEY);
        if (key.isEmpty()) return text;
        // The UTF-8 bytes of the stored key string are the raw AES key; a null result also falls
        // back to sending the plaintext.
        byte[] bytes = EncryptUtils.encryptAES2Base64(utf8(text), utf8(key), TRANSFORMATION, null);
        return bytes == null ? text : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * 解密失败、空值、没有密钥都返回 ""
     */
    public static String decrypt(String text) {
        String key = SPUtils.getInstance().getString(KEY);
        if (text == null || text.isEmpty() || key.isEmpty()) return "";
        try {
            byte[] bytes = EncryptUtils.decryptBase64AES(utf8(text), utf8(key), TRANSFORMATION, null);
            return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            return "";
        }
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
