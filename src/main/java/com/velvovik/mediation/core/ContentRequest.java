package com.velvovik.mediation.core;

/** A request for ad content. */
public interface ContentRequest {
}
