package com.dalmeria.sdk;

/**
 * The generic ad listener; banners report through {@link BSXAdViewListener} instead.
 */
public interface AdListener {
}
