/*
 * Turns a text and a secret into one Base64 string that carries its own IV, so the same input
 * gives a different result on each call.
 */
package com.dalmeria.sdk.ui;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a token with a secret: AES-128-CBC under the first 16 bytes of the secret's SHA-256,
 * a random IV in front, all in Base64.
 */
public final class TokenEncryptor {

    private TokenEncryptor() {
    }

    public static String encrypt(String plainText, String secret) {
        try {
            // The secret is hashed and cut to a 16-byte AES-128 key, so a secret of any length
            // works.
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8)), 16);
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // The output is the 16-byte IV followed by the ciphertext: 5 plain bytes pad to 16,
            // giving 32 bytes, or 44 Base64 characters.
            byte[] token = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, token, iv.length, encrypted.length);
            return Base64.getEncoder().encodeToString(token);
        } catch (GeneralSecurityException e) {
            // Crypto failures come out unchecked, so callers need not catch them.
            throw new IllegalStateException(e);
        }
    }
}
