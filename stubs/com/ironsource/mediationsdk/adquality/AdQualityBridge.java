// Stand-in for an internal class of the IronSource SDK: only the members DelegatingTask calls, doing nothing.
package com.ironsource.mediationsdk.adquality;

public class AdQualityBridge {
    public static void a(AdQualityBridge p0) {
    }
}
