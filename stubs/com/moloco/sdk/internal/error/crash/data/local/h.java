// Stand-in for the Moloco SDK's crash-report row (decompiler name h): id, payload, metadata, tag,
// note, creation time, attempts, last attempt time, update time.
package com.moloco.sdk.internal.error.crash.data.local;

public class h {
    public final long a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final long f;
    public final int g;
    public final long h;
    public final long i;

    public h(long a, String b, String c, String d, String e, long f, int g, long h, long i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
