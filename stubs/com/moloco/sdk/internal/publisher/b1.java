// Stand-in for an internal class of the moloco SDK: only the members DispatchingFunction calls.
package com.moloco.sdk.internal.publisher;

public class b1 {
    public void a(boolean p0) {
    }

    public void a(Object p0) {
    }

    public void b() {
    }

    public void c() {
    }
}
