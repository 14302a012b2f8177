package com.velvovik.adapters.solrivia;

import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.MediationAdBase;

import unnamed.Action;
import unnamed.CoroutineSuspended;

/**
 * Forwards one banner event kind to the owning banner's listener.
 */
public final class SolriviaBannerEventHandler implements Action {

    public final SolriviaBannerAd owner;
    // 0 - displayed, 1 - clicked, otherwise closed
    public final int eventType;

    public SolriviaBannerEventHandler(SolriviaBannerAd handler, int eventType) {
        this.owner = handler;
        this.eventType = eventType;
    }

    @Override
    public final Object invoke() {
        MediationAdBase context = owner;
        // Any code other than 0 or 1 counts as closed, so the 2 passed by the banner lands in
        // default.
        switch (eventType) {
            case 0:
                AdCallback listener = context.getListener();
                if (listener != null) {
                    listener.onAdImpression(context);
                }
                break;

            case 1:
                AdCallback clickListener = context.getListener();
                if (clickListener != null) {
                    clickListener.onAdClicked(context);
                }
                break;

            default:
                AdCallback closeListener = context.getListener();
                if (closeListener != null) {
                    closeListener.onAdClosed(context);
                }
                break;
        }
        // The listener is looked up when the event fires, so one replaced after view creation
        // still receives events.
        return CoroutineSuspended.INSTANCE;
    }

}
