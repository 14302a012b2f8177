/*
 * Builds an AdError that keeps the original message and code and extends its detail with extra
 * text, such as a throwable written after the "exception=" prefix.
 */
package com.dalmeria.sdk.message;

import android.text.TextUtils;

import com.dalmeria.sdk.AdError;

import unnamed.ConcatHelper;

public final class ChainedError extends AdError {
    public ChainedError(AdError adError, String str) {
        super(adError.message, adError.code, join(adError.detail, str));
    }

    public ChainedError(AdError adError, Throwable th) {
        super(adError.message, adError.code, join(adError.detail, th == null ? "" : ConcatHelper.appendAndBuild(th, new StringBuilder("exception="))));
    }

    /**
     * Joins the parts with ", " and skips null or empty ones: ("timeout", "retry=2") gives
     * "timeout, retry=2", and ("", "retry=2") gives "retry=2".
     */
    private static String join(String... parts) {
        String separator;
        StringBuffer stringBuffer = new StringBuffer();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (stringBuffer.length() > 0) {
                    separator = ", ";
                } else {
                    separator = "";
                }
                stringBuffer.append(separator).append(part);
            }
        }
        return stringBuffer.toString();
    }
}
