/*
 * Routes one banner view event to the owning ad's current listener, with the event chosen by a
 * fixed code set at construction. Events are dropped while no listener is set.
 */
package com.velvovik.adapters.solrivia;

import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.MediationAdBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SolriviaBannerEventHandler implements Function0<Unit> {

    public final SolriviaBannerAd owner;
    // 0 - displayed, 1 - clicked, otherwise closed
    public final int eventType;

    public SolriviaBannerEventHandler(SolriviaBannerAd handler, int eventType) {
        this.owner = handler;
        this.eventType = eventType;
    }

    @Override
    public final Unit invoke() {
        // The listener is read when the event fires, so a listener set after the view was created
        // still receives it.
        MediationAdBase context = owner;
        switch (eventType) {
            case 0:
                AdCallback listener = context.getListener();
                if (listener != null) {
                    listener.onAdEvent(context);
                }
                break;

            case 1:
                AdCallback clickListener = context.getListener();
                if (clickListener != null) {
                    clickListener.onAdClick(context);
                }
                break;

            // Any code other than 0 and 1 counts as a close; createView passes 2.
            default:
                AdCallback closeListener = context.getListener();
                if (closeListener != null) {
                    closeListener.onAdDismissed(context);
                }
                break;
        }
        return Unit.INSTANCE;
    }

}
