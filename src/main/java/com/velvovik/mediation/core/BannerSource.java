package com.velvovik.mediation.core;

/** A banner request: the size and the view container come from the loader. */
public interface BannerSource extends AdRequestSource {
}
