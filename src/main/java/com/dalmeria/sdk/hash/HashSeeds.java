package com.dalmeria.sdk.hash;

/**
 * Starts a message hash from its descriptor and the first field number.
 */
public final class HashSeeds {

    public static int seed(Object descriptor, int hash, int fieldMultiplier, int fieldNumber, int valueMultiplier) {
        return ((19 * hash + descriptor.hashCode()) * fieldMultiplier + fieldNumber) * valueMultiplier;
    }
}
