package com.velvovik.mediation.core;

/** The request an adapter gets: a network load of one format. */
public interface AdRequestSource {
}
