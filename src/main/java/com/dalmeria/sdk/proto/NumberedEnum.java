package com.dalmeria.sdk.proto;

/**
 * An enum with a wire number.
 */
public interface NumberedEnum {

    int getNumber();
}
