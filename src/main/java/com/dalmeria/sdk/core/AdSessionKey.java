/*
 * An immutable key of app id, ad unit and slot, used for lookups in hash maps such as the feedback
 * controller registry. Equality and hashing both use all three fields and allow nulls.
 */
package com.dalmeria.sdk.core;

import java.util.Objects;

/**
 * Names one ad the SDK shows: the app, the ad unit and the slot the ad fills.
 */
public final class AdSessionKey {

    public final String appId;
    public final String adUnit;
    public final String slot;

    public AdSessionKey(String appId, String adUnit, String slot) {
        this.appId = appId;
        this.adUnit = adUnit;
        this.slot = slot;
    }

    public String getAppId() {
        return appId;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getSlot() {
        return slot;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AdSessionKey)) {
            return false;
        }
        AdSessionKey key = (AdSessionKey) other;
        // Objects.equals counts two null fields as equal, so keys with the same null part match.
        return Objects.equals(appId, key.appId) && Objects.equals(adUnit, key.adUnit) && Objects.equals(slot, key.slot);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys hash alike.
        return Objects.hash(appId, adUnit, slot);
    }
}
