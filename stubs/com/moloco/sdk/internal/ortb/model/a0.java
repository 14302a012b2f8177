// Stand-in for the Moloco SDK's ORTB bid extension model (plain): the value a loaded native ad
// hands its load listener.
package com.moloco.sdk.internal.ortb.model;

public final class a0 {
    public final Object d;

    public a0(Object d) {
        this.d = d;
    }
}
