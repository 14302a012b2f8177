package com.dalmeria.sdk.proto;

import java.io.IOException;

/**
 * Failure to write or read a wire message.
 */
public class ProtoException extends IOException {

    public ProtoException(String message) {
        super(message);
    }
}
