// Stand-in for an internal class of the IronSource SDK: only the members DelegatingTask calls, doing nothing.
package com.ironsource.adapters.bigo.banner;

public class BigoBannerAdapter {
    public static void a(BigoBannerAdapter p0) {
    }
}
