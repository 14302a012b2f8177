package com.dalmeria.sdk;

/**
 * A loaded ad that takes part in an auction.
 */
public interface Ad {

    double getPrice();

    void notifyAdWin(String nurl, double price);

    void notifyAdLoss(String lurl, double price, int reason);

    boolean isExpired();

    void destroy();

    void setAdListener(AdListener adListener);

    CreativeType getCreativeType();
}
