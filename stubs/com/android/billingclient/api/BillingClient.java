// Stand-in for Play Billing's client; only named by the project's code.
package com.android.billingclient.api;

public class BillingClient {
}
