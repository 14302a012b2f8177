/*
 * Relays the result of Vungle bid token collection to a BaseAdLoader. A token goes to
 * onSignalsCollected, and an error message becomes an AdError2 carrying that message, passed to
 * reportError.
 */
package com.velvovik.adapters.vungle;

import androidx.annotation.NonNull;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.vungle.ads.BidTokenCallback;

import unnamed.AdError2;

public final class VungleBidTokenCallback implements BidTokenCallback {

    public final BaseAdLoader callback;

    public VungleBidTokenCallback(@NonNull BaseAdLoader callback) {
        this.callback = callback;
    }

    @Override
    public void onBidTokenCollected(@NonNull String token) {
        callback.onSignalsCollected(token);
    }

    @Override
    public void onBidTokenError(@NonNull String message) {
        AdError2 error = new AdError2(0, message);
        callback.reportError(error);
    }
}
