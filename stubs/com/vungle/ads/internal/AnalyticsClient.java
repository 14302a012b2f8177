// Stand-in for an internal class of the vungle SDK: only the members the project's code calls, doing nothing.
package com.vungle.ads.internal;

public class AnalyticsClient {
    public static void b(com.vungle.ads.internal.protos.Sdk.SDKError.Reason p0, String p1, com.vungle.ads.internal.util.t p2) {
    }
}
