package com.velvovik.internal.services;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.HashSet;

/**
 * The device and app as a bid request describes them. The ids the platform does not give to the
 * app stay null. deviceType follows OpenRTB: 4 phone, 5 tablet.
 */
public final class EnvironmentInfo {
    public volatile String userAgent = System.getProperty("http.agent");
    /** 3 means the user limited ad tracking. */
    public volatile int trackingStatus;
    public volatile String ipAddress;
    public volatile String ipv6Address;
    public volatile String advertisingId;
    /** The id under which this device gets test ads; null when it has none. */
    public volatile String testDeviceId;
    public volatile int deviceType = 4;
    public volatile String carrier;
    public volatile String mccMnc;
    public volatile String appSetId;
    /** The app's publisher, when the settings name one. */
    public volatile String publisherId;
    public volatile String publisherName;
    public volatile int appSetIdScope;
    /** 1 when ads must use https. */
    public volatile int secure = 1;
    public final HashSet<String> blockedCategories = new HashSet<>();
    public final HashSet<String> blockedAdvertisers = new HashSet<>();
    public final HashSet<String> blockedApps = new HashSet<>();
    public volatile String storeUrl;
    public volatile String appName;
    public volatile String appVersion;
    public volatile String[] appCategories;

    /** Reads what the platform tells about the app and the device. */
    public void read(Context context) {
        int layout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        deviceType = layout >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 5 : 4;
        ApplicationInfo info = context.getApplicationInfo();
        appName = String.valueOf(context.getPackageManager().getApplicationLabel(info));
        storeUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (Exception ignored) {
        }
        if (Build.VERSION.SDK_INT >= 26 && info.category >= 0) {
            appCategories = new String[]{String.valueOf(ApplicationInfo.getCategoryTitle(context, info.category))};
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            carrier = telephony.getNetworkOperatorName();
            String operator = telephony.getNetworkOperator();
            if (operator != null && operator.length() > 3) {
                mccMnc = operator.substring(0, 3) + "-" + operator.substring(3);
            }
        }
    }
}
