package com.velvovik.mediation.core;

/** An ad that was loaded before it was asked for (a bid's content). */
public interface PreloadedAd {
}
