package com.velvovik.mediation.core;

/** An app-open request. */
public interface AdLoadRequest extends AdRequestSource {
}
