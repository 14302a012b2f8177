// Stand-in for the Moloco SDK's bid-token request message (decompiler name c): a protobuf message
// with no fields set, so it encodes to no bytes.
package com.moloco.sdk;

public class c {
    public static Builder b() {
        return new Builder();
    }

    public byte[] toByteArray() {
        return new byte[0];
    }

    public static class Builder {
        public c build() {
            return new c();
        }
    }
}
