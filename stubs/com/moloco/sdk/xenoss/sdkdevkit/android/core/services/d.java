// Stand-in for an internal class of the moloco SDK: only the members DispatchingFunction calls. (a measured ad: window size, position and size, compared by value)
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

import java.util.Objects;

public class d {
    public final Object a;
    public final g b;
    public final h c;

    public d(Object a, g b, h c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof d)) return false;
        d that = (d) other;
        return Objects.equals(a, that.a) && Objects.equals(b, that.b) && Objects.equals(c, that.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
