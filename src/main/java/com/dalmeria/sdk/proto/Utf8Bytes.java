package com.dalmeria.sdk.proto;

import java.nio.charset.StandardCharsets;

/**
 * A string field still in its UTF-8 wire form.
 */
public final class Utf8Bytes {

    public final byte[] bytes;

    public Utf8Bytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public String asString() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
