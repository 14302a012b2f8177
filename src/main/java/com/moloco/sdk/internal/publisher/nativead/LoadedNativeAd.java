/*
 * Value object that holds a y, a model.g and a model.m together, all three required to be
 * non-null. Equality, hashing and toString cover the three fields in that order.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.y;

import kotlin.jvm.internal.Intrinsics;

public final class LoadedNativeAd {
    public final y bid;
    public final com.moloco.sdk.internal.publisher.nativead.model.g ortbResponse;
    public final com.moloco.sdk.internal.publisher.nativead.model.m preparedAssets;

    public LoadedNativeAd(y yVar, com.moloco.sdk.internal.publisher.nativead.model.g gVar,
            com.moloco.sdk.internal.publisher.nativead.model.m mVar) {
        // Each getClass call throws NullPointerException on a null argument, before any field is
        // set.
        yVar.getClass();
        gVar.getClass();
        mVar.getClass();
        this.bid = yVar;
        this.ortbResponse = gVar;
        this.preparedAssets = mVar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedNativeAd)) {
            return false;
        }
        LoadedNativeAd loadedNativeAd = (LoadedNativeAd) obj;
        // Fields are compared in order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.bid, loadedNativeAd.bid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ortbResponse, loadedNativeAd.ortbResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preparedAssets, loadedNativeAd.preparedAssets)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: with hashes 1, 2 and 3 the result is (1*31 +
        // 2)*31 + 3 = 1056.
        return ((((this.bid.hashCode() + 0) * 31) + this.ortbResponse.hashCode()) * 31)
                + this.preparedAssets.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadedNativeAd(bid=" + this.bid + ", ortbResponse=" + this.ortbResponse + ", preparedAssets="
                + this.preparedAssets + ")";
    }
}
