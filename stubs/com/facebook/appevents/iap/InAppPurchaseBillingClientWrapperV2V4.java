// Stand-in for an internal class of the facebook SDK: only the members the project's code calls, doing nothing.
package com.facebook.appevents.iap;

public class InAppPurchaseBillingClientWrapperV2V4 {
    public static void c(com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4 p0, Runnable p1, com.facebook.appevents.iap.InAppPurchaseUtils.IAPProductType p2, java.util.List p3) {
    }
}
