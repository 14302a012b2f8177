package com.velvovik.mediation.core;

/** A request for one ad format. */
public interface FormatRequest {
}
