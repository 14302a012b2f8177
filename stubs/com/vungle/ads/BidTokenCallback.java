// Stand-in for the Vungle SDK: gets the bid token or its error.
package com.vungle.ads;

public interface BidTokenCallback {
    void onBidTokenCollected(String token);

    void onBidTokenError(String message);
}
