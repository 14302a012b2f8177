package com.dalmeria.sdk.hash;

/**
 * Mixes a field number into a message hash.
 */
public final class IntHashing {

    public static int mix(int hash, int fieldMultiplier, int fieldNumber, int valueMultiplier) {
        return (hash * fieldMultiplier + fieldNumber) * valueMultiplier;
    }
}
