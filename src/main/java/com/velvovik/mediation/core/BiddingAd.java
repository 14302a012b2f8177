package com.velvovik.mediation.core;

import com.velvovik.internal.content.nativead.BaseAdLoader;

/** A bid won on the client: its response is loaded as content only after the auction. */
public interface BiddingAd extends AdRevenueTarget {
    String getBidResponse();

    /** Loads the bid's content through loader; price and source tell the network who won. */
    void loadContent(BaseAdLoader loader, double price, int sourceId);

    /** Tells the network that its bid lost to price from the network sourceId, for reason. */
    void notifyLoss(double price, int reason, int sourceId);

    void notifyWin(BaseAdLoader loader, double price, int sourceId);
}
