package com.dalmeria.sdk.hash;

/**
 * Adds a string field's value to a message hash and mixes in the next field number.
 */
public final class StringHashCombiner {

    public static int combine(String value, int hash, int fieldMultiplier, int nextFieldNumber, int valueMultiplier) {
        return ((hash + value.hashCode()) * fieldMultiplier + nextFieldNumber) * valueMultiplier;
    }
}
