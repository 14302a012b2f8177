package com.dalmeria.sdk.provider;

/**
 * Supplies the value a field takes when it has none.
 */
public interface DefaultValueSupplier {

    String get();
}
