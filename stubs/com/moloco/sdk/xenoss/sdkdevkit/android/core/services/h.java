// Stand-in for an internal class of the moloco SDK: only the members DispatchingFunction calls. (a pair of dp values, compared by value)
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public class h {
    public final float a;
    public final float b;

    public h(float a, float b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h && (((h) other).a == a) && (((h) other).b == b);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(a) * 31 + Float.hashCode(b);
    }
}
