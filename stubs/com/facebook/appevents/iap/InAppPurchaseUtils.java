// Stand-in for an internal class of the facebook SDK: only the members the project's code calls, doing nothing.
package com.facebook.appevents.iap;

public class InAppPurchaseUtils {
    public static class BillingClientVersion {
    }
    public static class IAPProductType {
    }
}
