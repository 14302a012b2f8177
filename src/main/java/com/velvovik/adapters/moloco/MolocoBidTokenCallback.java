/*
 * Receives the SDK's bid-token result and passes it to a BaseAdLoader: a non-null error is
 * reported with its description, and otherwise the token goes to onSignalsCollected.
 */
package com.velvovik.adapters.moloco;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoBidTokenListener;

import unnamed.AdError2;

public final class MolocoBidTokenCallback implements MolocoBidTokenListener {

    public final BaseAdLoader callback;

    public MolocoBidTokenCallback(BaseAdLoader callback) {
        this.callback = callback;
    }

    @Override
    public final void onBidTokenResult(String token, MolocoAdError.ErrorType error) {
        // Only the error decides the branch; the token itself is not checked for null or empty.
        if (error != null) {
            ((BaseAdLoader) callback).reportError(new AdError2(error.getDescription()));
        } else {
            ((BaseAdLoader) callback).onSignalsCollected(token);
        }
    }
}
