package com.velvovik.mediation.core;

import com.velvovik.internal.content.nativead.BaseAdLoader;

/** A network's loader that an adapter hands back: run for the request, it prepares it, then loads. */
public interface MediationAdLoader extends LoaderWork, MediationAdRequestHandler {
    @Override
    default void execute(BaseAdLoader loader) {
        prepareRequest(loader);
        startLoading(loader);
    }
}
