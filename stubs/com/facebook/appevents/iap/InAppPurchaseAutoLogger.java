// Stand-in for an internal class of the facebook SDK: only the members the project's code calls, doing nothing.
package com.facebook.appevents.iap;

public class InAppPurchaseAutoLogger {
    public static Object a(Object p0, com.facebook.appevents.iap.InAppPurchaseUtils.BillingClientVersion p1, android.content.Context p2) {
        return null;
    }
}
