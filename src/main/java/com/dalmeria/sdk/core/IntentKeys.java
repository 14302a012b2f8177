package com.dalmeria.sdk.core;

import android.content.Intent;

/**
 * Carries an {@link AdSessionKey} in the intent of an SDK screen.
 */
public final class IntentKeys {

    public static final String APP_ID = "com.dalmeria.sdk.app_id";
    public static final String AD_UNIT = "com.dalmeria.sdk.ad_unit";
    public static final String SLOT = "com.dalmeria.sdk.slot";

    private IntentKeys() {
    }

    public static Intent put(Intent intent, AdSessionKey key) {
        return intent.putExtra(APP_ID, key.appId).putExtra(AD_UNIT, key.adUnit).putExtra(SLOT, key.slot);
    }

    /** The key in the intent, or null when it has none. */
    public static AdSessionKey fromIntent(Intent intent) {
        if (intent == null || intent.getStringExtra(SLOT) == null) {
            return null;
        }
        return new AdSessionKey(intent.getStringExtra(APP_ID), intent.getStringExtra(AD_UNIT), intent.getStringExtra(SLOT));
    }
}
