package com.velvovik.internal.services;

import com.velvovik.mediation.core.AdRevenueTarget;

/** A loaded ad kept in the registry until expiresAt (ms since the epoch). */
public final class RegistryEntry {
    public final AdRevenueTarget ad;
    public final long expiresAt;

    public RegistryEntry(AdRevenueTarget ad, long expiresAt) {
        this.ad = ad;
        this.expiresAt = expiresAt;
    }
}
