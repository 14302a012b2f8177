// Stand-in for an internal class of the inmobi SDK: only the members the project's code calls, doing nothing.
package com.inmobi.sdk;

public class InMobiSdk {
    public static Object a(android.content.Context p0, String p1, org.json.JSONObject p2, com.inmobi.sdk.SdkInitializationListener p3) {
        return null;
    }
}
