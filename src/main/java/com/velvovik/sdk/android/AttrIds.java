package com.velvovik.sdk.android;

/**
 * Keep the order; attribute values are read back by their position in this array.
 */
public abstract class AttrIds {
    // Styleable attribute resource ids.
    public static final int[] ids = {2130969298, 2130969302};
}
