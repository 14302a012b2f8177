package com.velvovik.mediation.core;

/** A rewarded request. */
public interface LoadCallback extends AdRequestSource {
}
