package com.velvovik.internal.services;

import com.velvovik.mediation.core.AdRevenueTarget;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The loaded ads of the app, each kept for a limited time, and the state of full-screen shows:
 * the time until which no full-screen ad may show, and the ads waiting to show automatically.
 */
public final class AdRegistry {
    public final Object lock = new Object();
    public final ArrayList<RegistryEntry> entries = new ArrayList<>();
    public final ArrayDeque<Reference<?>> autoShowQueue = new ArrayDeque<>();
    public volatile long showLockedUntil;

    /** Drops the entries that expired; ad is the one whose values changed. */
    public void update(AdRevenueTarget ad) {
        long now = System.currentTimeMillis();
        synchronized (lock) {
            Iterator<RegistryEntry> iterator = entries.iterator();
            while (iterator.hasNext()) {
                RegistryEntry entry = iterator.next();
                if (entry.expiresAt < now && entry.ad != ad) iterator.remove();
            }
        }
    }

    public void remove(AdRevenueTarget ad) {
        synchronized (lock) {
            entries.removeIf(entry -> entry.ad == ad);
        }
    }
}
