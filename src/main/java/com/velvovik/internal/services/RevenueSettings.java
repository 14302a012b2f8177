package com.velvovik.internal.services;

/** How reported revenue is adjusted: with flag 0x200 set, CPM is multiplied by multiplier. */
public final class RevenueSettings {
    public volatile int flags;
    public volatile float multiplier = 1f;
}
