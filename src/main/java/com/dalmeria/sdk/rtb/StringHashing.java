package com.dalmeria.sdk.rtb;

/**
 * Adds the last string field's value to a message hash.
 */
public final class StringHashing {

    public static int mix(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
