/*
 * Wraps a single c0 response, and a null argument throws NullPointerException.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.ortb.model.c0;

public final class OrtbResponseHolder {
    public final c0 response;

    public OrtbResponseHolder(c0 response) {
        response.getClass();
        this.response = response;
    }
}
