/*
 * Builds the credential fields for a session from an optional config. Missing key or secret values
 * become empty strings. When both the app key and the secret are present, it makes two random
 * 16-byte nonces, hex-encodes them, joins them with ":" and encrypts the result with the secret to
 * get the token. Otherwise the nonces and the token are left empty.
 */
package com.dalmeria.sdk.session;

import android.text.TextUtils;

import com.dalmeria.sdk.ui.HexEncoder;
import com.dalmeria.sdk.ui.TokenEncryptor;
import com.dalmeria.sdk.rtb.AdConfig2;
import com.dalmeria.sdk.util.StringHelper;

import java.security.SecureRandom;

public final class AuthToken {
    public final String appKey;
    public final String nonce1;
    public final String nonce2;
    public final String secret;
    public final String token;

    public AuthToken(AdConfig2 config) {
        String resolvedSecret;
        String secondNonce = "";
        if (config != null) {
            String configAppKey = config.appKey;
            if (configAppKey == null) {
                configAppKey = "";
                // A null field in the config is replaced in place, so the caller's config object
                // also ends up holding "" afterwards.
                config.appKey = configAppKey;
            }
            this.appKey = configAppKey;
            String configSecret = config.secret;
            if (configSecret == null) {
                configSecret = "";
                config.secret = configSecret;
            }
            resolvedSecret = configSecret;
        } else {
            // With no config, secondNonce still holds "", so it serves as the empty value for both
            // appKey and secret.
            this.appKey = secondNonce;
            resolvedSecret = secondNonce;
        }
        this.secret = resolvedSecret;
        if (!TextUtils.isEmpty(this.appKey) && !TextUtils.isEmpty(resolvedSecret)) {
            // The token is built from two random nonces, encrypted with the secret.
            String firstNonce = "";
            // If generating or encoding the random bytes throws, the nonce stays "" and the token
            // is still built from whatever nonces succeeded.
            try {
                byte[] randomBytes = new byte[16];
                new SecureRandom().nextBytes(randomBytes);
                firstNonce = HexEncoder.encode(randomBytes);
            } catch (Exception ignored) {
            }
            this.nonce1 = firstNonce;
            try {
                byte[] randomBytes = new byte[16];
                new SecureRandom().nextBytes(randomBytes);
                secondNonce = HexEncoder.encode(randomBytes);
            } catch (Exception ignored) {
            }
            this.nonce2 = secondNonce;
            this.token = TokenEncryptor.encrypt(StringHelper.join(firstNonce, ":", secondNonce), this.secret);
            return;
        }
        // Reached when either appKey or secret is empty, so all three derived fields are "", which
        // gives an empty token rather than null.
        this.nonce1 = secondNonce;
        this.nonce2 = secondNonce;
        this.token = secondNonce;
    }
}
