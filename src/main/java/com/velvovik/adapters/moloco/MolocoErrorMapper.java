/*
 * Translates the SDK's create errors and load or show errors into AdError2 values, so every
 * adapter reports failures the same way.
 */
package com.velvovik.adapters.moloco;

import com.moloco.sdk.publisher.MolocoAdError;

import unnamed.AdError2;

public abstract class MolocoErrorMapper {

    public static final AdError2 fromCreateError(MolocoAdError.AdCreateError code) {
        // A null create error still yields an error, with code 0 and a fixed message.
        if (code == null) {
            return new AdError2(0, "Moloco failed to create ad");
        }
        switch (code) {
            case NO_CONTEXT:
            case FAILED_TO_CREATE:
                return AdError2.NOT_INITIALIZED;
            case FAILED_TO_CACHE_BANNER_INSTANCE:
                return new AdError2(0, code.getDescription());
            // A create error not listed above throws instead of returning an error.
            default:
                // No other create error is expected
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public static final AdError2 fromLoadError(MolocoAdError errorCode) {
        // errorCode must be non-null, since its description is read first; a null error type makes
        // the switch throw.
        String msg = errorCode.getDescription();

        MolocoAdError.ErrorType type = errorCode.getErrorType();
        switch (type) {
            case SDK_INIT_ERROR:
            case AD_LOAD_FAILED_SDK_NOT_INIT:
                return AdError2.NOT_INITIALIZED;
            case SDK_INVALID_CONFIGURATION:
                return new AdError2(10, msg);
            case AD_LOAD_TIMEOUT_ERROR:
                return AdError2.TIMEOUT;
            case AD_SHOW_ERROR_NOT_LOADED:
                return AdError2.NOT_READY;
            case AD_SHOW_ERROR_ALREADY_DISPLAYING:
                // This case drops the SDK description and passes a null message.
                return new AdError2(12, null);
            default:
                return new AdError2(0, msg);
        }
    }
}
