package com.dalmeria.sdk.proto;

/**
 * An enum with a wire number.
 */
public interface NumberedEnum {

    int getNumber();

    /** The wire number under the name the event builders use. */
    default int getValue() {
        return getNumber();
    }
}
