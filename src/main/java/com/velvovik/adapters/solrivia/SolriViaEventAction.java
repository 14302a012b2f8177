/*
 * Function0 that forwards one SolriVia interstitial event to the owner's AdCallback, if the owner
 * has a listener. Type 0 sends onAdEvent, 1 sends onAdClick, 2 sends onAdDismissed, and any other
 * value sends onAdClosed. Each instance is fixed to one owner and one type, and invoke always
 * returns Unit.
 */
package com.velvovik.adapters.solrivia;

import com.velvovik.mediation.api.AdCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SolriViaEventAction implements Function0<Unit> {

    public final int type;
    public final SolriviaInterstitialAd owner;

    public SolriViaEventAction(SolriviaInterstitialAd owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        switch (this.type) {
            case 0:
                AdCallback listener = owner.getListener();
                if (listener != null) listener.onAdEvent(owner);
                break;
            case 1:
                AdCallback listener2 = owner.getListener();
                if (listener2 != null) listener2.onAdClick(owner);
                break;
            case 2:
                AdCallback listener3 = owner.getListener();
                if (listener3 != null) listener3.onAdDismissed(owner);
                break;
            default:
                AdCallback listener4 = owner.getListener();
                if (listener4 != null) listener4.onAdClosed(owner);
        }
        return Unit.INSTANCE;
    }
}
