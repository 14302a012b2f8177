package com.dalmeria.sdk.hash;

/**
 * Adds an int field's value to a message hash and mixes in the next field number.
 */
public final class IntHashCombiner {

    public static int combine(int hash, int value, int fieldMultiplier, int nextFieldNumber, int valueMultiplier) {
        return ((hash + value) * fieldMultiplier + nextFieldNumber) * valueMultiplier;
    }
}
