/*
 * Encrypts text with DES in CBC mode with PKCS7 padding and returns Base64 without line breaks.
 * Any failure is printed and returns the input unchanged, so the return value alone does not show
 * whether encryption happened.
 */
package com.garvatia.emcs.cczb.common.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES加密
 */
public class DES {
    /**
     * 加密/解密算法-工作模式-填充模式
     */
    public static final String ALGORITHM_DES = "DES/CBC/PKCS7Padding";


    /**
     * des加密，失败时返回原数据
     *
     * @param key
     * @param data
     * @return
     */
    public static String encode(String key, String data) {
        // Null input returns null rather than being encrypted.
        if (data == null) {
            return null;
        } else {
            try {
                // The key is encoded with the platform default charset and must yield at least 8
                // bytes. Only the first 8 are used; a shorter key throws, and the method falls
                // back to the plain data.
                DESKeySpec dks = new DESKeySpec(key.getBytes());
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
                //key的长度不能够小于8位字节
                SecretKey secretKey = keyFactory.generateSecret(dks);
                Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
                // The IV is fixed, so equal key and data always produce the same output.
                IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
                byte[] bytes = cipher.doFinal(data.getBytes());

                return Base64.encodeToString(bytes, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;
        }
    }
}
