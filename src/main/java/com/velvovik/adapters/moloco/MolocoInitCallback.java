/*
 * Relays the SDK's initialization status to the AdapterWrapper: SUCCESS calls onInitSuccess, and
 * any other status reports an AdError2 with code 7 and the status description.
 */
package com.velvovik.adapters.moloco;

import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.mediation.core.InitContext;
import com.moloco.sdk.publisher.Initialization;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;

import unnamed.AdError2;

public final class MolocoInitCallback implements MolocoInitializationListener {

    public final InitContext initCallback;

    public MolocoInitCallback(InitContext initCallback) {
        this.initCallback = initCallback;
    }

    @Override
    public final void onMolocoInitializationStatus(MolocoInitStatus status) {
        // The cast requires the InitContext to also be an AdapterWrapper.
        if (status.getInitialization() == Initialization.SUCCESS) {
            ((AdapterWrapper) initCallback).onInitSuccess();
        } else {
            ((AdapterWrapper) initCallback).reportError(new AdError2(7, status.getDescription()));
        }
    }
}
