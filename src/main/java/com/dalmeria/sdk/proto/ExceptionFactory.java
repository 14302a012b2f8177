package com.dalmeria.sdk.proto;

/**
 * Base of the message builders; also makes the error for a message that fails its checks.
 */
public abstract class ExceptionFactory {

    public UnknownFields unknownFields = UnknownFields.EMPTY;

    public static RuntimeException create(MessageDescriptor message) {
        return new IllegalStateException("Message missing required fields: " + message.getClass().getSimpleName());
    }
}
