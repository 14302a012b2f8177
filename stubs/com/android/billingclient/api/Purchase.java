// Stand-in for Play Billing's purchase: its order id and the JSON the store signed.
package com.android.billingclient.api;

public final class Purchase {
    private final String originalJson;
    private final String orderId;

    public Purchase(String orderId, String originalJson) {
        this.orderId = orderId;
        this.originalJson = originalJson;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
