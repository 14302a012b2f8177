package com.dalmeria.sdk;

/**
 * The privacy signals an app passes to {@link DalmeriaSDK#setUserConsent}. Each one is a bit of
 * the bid request's flags, set when the user gave that consent.
 */
public enum Consent {
    GDPR,
    CCPA,
    COPPA;

    public int flag() {
        return 1 << ordinal();
    }
}
