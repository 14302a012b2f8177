package com.velvovik.internal.bidding;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.WaterfallUnit;

import unnamed.AdError2;

/**
 * A unit of a bidding session: it holds a bid until it expires, and is told whether the bid won
 * or lost and at which clearing price.
 */
public abstract class BiddingUnit extends WaterfallUnit {
    /** When the bid expires (ms since the epoch); 0 when no bid is held. */
    public long expiresAt;
    public double clearingPrice;
    /** The network whose bid set the clearing price. */
    public int clearingSourceId = 33;

    protected BiddingUnit(AdUnitConfig config, BaseAdLoader loader) {
        super(config, loader);
    }

    /** Starts a new bid for request with floor as the lowest price. */
    public abstract void resetBid(BaseAdLoader request, String auctionId, double floor);

    public abstract void notifyLoss(double price, int reason, int sourceId);

    public abstract void notifyWin(BaseAdLoader request, double price, int sourceId);

    public abstract int getRevenuePrecision();

    public abstract void setRevenuePrecision(int precision);

    /** Whether the unit's session is gone. */
    public final boolean isDestroyed() {
        return getContainer() == null;
    }

    /** Fails the bid with code. */
    public final void finishWithError(int code) {
        onError(new AdError2(code, code == 9 ? "Loaded bid ad with no price" : "Bid failed"), false);
    }
}
