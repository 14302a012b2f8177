package com.dalmeria.sdk.message;

/**
 * A message of a given type.
 */
public class BaseMessage {

    public final int type;

    public BaseMessage(int type) {
        this.type = type;
    }
}
