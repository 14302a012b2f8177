package com.velvovik.mediation.core;

/** A request for a bid that the network fetches on the client. */
public interface AdRequest2 extends AdRequestSource {
}
