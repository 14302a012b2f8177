// Stand-in for an internal class of the ysocorp SDK: only the members the project's code calls, doing nothing.
package com.ysocorp.ysonetwork;

public class YNManager {
    public static void e(android.app.Activity p0, com.ysocorp.ysonetwork.YNManager.YNRequest p1, com.ysocorp.ysonetwork.enums.YNEnumPlacementType p2, String p3) {
    }
    public static class YNRequest {
    }
}
