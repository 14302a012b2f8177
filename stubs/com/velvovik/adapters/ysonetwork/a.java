// Stand-in for the YSO adapter's integration checker (its file waits for the YSO adapter issue): its decoder.
package com.velvovik.adapters.ysonetwork;

import unnamed.BufferDecoder;

public class a {
    public final BufferDecoder decoder;

    public a(BufferDecoder decoder) {
        this.decoder = decoder;
    }
}
