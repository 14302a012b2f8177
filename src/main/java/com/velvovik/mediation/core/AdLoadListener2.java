package com.velvovik.mediation.core;

/** What an adapter's loadAd hands back: the ad object whose load is in progress. */
public interface AdLoadListener2 {
}
