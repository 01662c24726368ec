package com.zendeto.util;

import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the session key NetHelper.getAeskey() stored under "aesKey";
 * ciphertext is Base64 without line breaks.
 */
public class AESUtils {
    private static final String KEY = "aesKey";

    /**
     * 还没有密钥时原样返回明文（服务端把 "{" 开头的参数当明文 JSON）
     */
    public static String encrypt(String text) {
        if (text == null) text = "";
        String key = SPUtils.getInstance().getString(KEY);
        if (key.isEmpty()) return text;
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * 解密失败、空值、没有密钥都返回 ""
     */
    public static String decrypt(String text) {
        String key = SPUtils.getInstance().getString(KEY);
        if (text == null || text.isEmpty() || key.isEmpty()) return "";
        try {
            byte[] bytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
