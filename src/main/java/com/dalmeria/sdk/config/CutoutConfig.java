package com.dalmeria.sdk.config;

/**
 * How a view keeps clear of the display cutout; placement reads only its alignment argument.
 */
public final class CutoutConfig {
}
