package com.dalmeria.sdk.proto;

/**
 * The fields of a message that its schema does not know; the SDK writes messages it built
 * itself, so they stay empty.
 */
public final class UnknownFields {

    public static final UnknownFields EMPTY = new UnknownFields();

    public void writeTo(OutputSink output) {
    }

    public int getSerializedSize() {
        return 0;
    }
}
