package com.velvovik.mediation.core;

/** An ad that is shown once and not reused. */
public interface SingleAd {
}
