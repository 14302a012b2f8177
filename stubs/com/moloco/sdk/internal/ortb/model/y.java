// Stand-in for the Moloco SDK's ORTB bid model (plain): markup, price, billing URL, extension
// and the other fields its ORTB and native-ad loader pieces copy.
package com.moloco.sdk.internal.ortb.model;

public final class y {
    public final String a;
    public final float b;
    public final String c;
    public final a0 d;
    public final String e;
    public final String f;
    public final Integer g;
    public final Integer h;

    public y(String adm, float price, String burl, a0 ext, String e, String f, Integer g, Integer h) {
        this.a = adm;
        this.b = price;
        this.c = burl;
        this.d = ext;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
