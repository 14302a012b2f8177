// Stand-in for the YSO Network SDK's manager; it keeps the last request.
package com.ysocorp.ysonetwork;

import android.app.Activity;

import com.ysocorp.ysonetwork.enums.YNEnumPlacementType;

public class YNManager {
    public static class YNRequest {
    }

    public YNRequest lastRequest;

    public static void c(YNManager manager, YNRequest request, Activity activity, YNEnumPlacementType type, String key) {
        manager.lastRequest = request;
    }

    public static void e(Activity activity, YNRequest request, YNEnumPlacementType type, String key) {
    }
}
