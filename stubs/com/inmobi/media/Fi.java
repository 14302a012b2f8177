// Stand-in for an InMobi SDK internal billing listener: it keeps the last purchases update.
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public final class Fi {
    public static volatile BillingResult lastResult;
    public static volatile List<Purchase> lastPurchases;
    /** Which listener took the last update: 'a' or 'b'. */
    public static volatile char lastListener;

    private Fi() {
    }

    public static void a(BillingResult result, List<Purchase> purchases) {
        lastListener = 'a';
        lastResult = result;
        lastPurchases = purchases;
    }

    public static void b(BillingResult result, List<Purchase> purchases) {
        lastListener = 'b';
        lastResult = result;
        lastPurchases = purchases;
    }
}
