/*
 * Runs one bidding round over a fixed array of bidding units for its owner MediationRequest. run()
 * starts or reuses each unit's bid and reports it to the owner. Units report back through
 * onUnitResult, which raises the owner's floor; once run() is not running and no unit is in state
 * 10, it posts a dispatch to the owner. When the waterfall settles, onUnitWon and onUnitFilled
 * send loss notices to the bidders. Each unit's listener points back here through a weak
 * reference, so the units do not keep the session reachable.
 */
package com.velvovik.internal.bidding;

import java.util.UUID;
import androidx.annotation.NonNull;

import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.MediationRequest;
import com.velvovik.internal.mediation.WaterfallContainer;
import com.velvovik.internal.mediation.WaterfallUnit;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.sdk.base.CASExecutors;
import com.moloco.sdk.internal.publisher.i0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import java.lang.ref.WeakReference;

import unnamed.DispatchRunnable2;
import kotlin.jvm.internal.Intrinsics;

public final class BiddingSession implements WaterfallContainer, Runnable {

    public BiddingSession(@NonNull BiddingUnit[] bidders, int priority) {
        this.bidders = bidders;
        this.priority = priority;
        BiddingUnit unit;
        for (int unitId = 0, bidSize = bidders.length; unitId < bidSize; unitId++) {
            unit = bidders[unitId];
            unit.listener.target = new WeakReference<>(this);
        }
    }

    public boolean running;
    public int priority;
    public MediationRequest owner;
    public final BiddingUnit[] bidders;

    @Override
    public final void onUnitFilled(WaterfallUnit clearingUnit) {
        // Every bidder, active or not, gets a reason-103 loss at the filled unit's price;
        // BiddingAdContent keeps unexpired bids through such a notice.
        double clearingPrice = clearingUnit.loader.costPerMille;
        int source = clearingUnit.getSourceId();

        for (BiddingUnit unit : bidders) {
            unit.notifyLoss(clearingPrice, 103, source);
        }
    }

    @Override
    public final void onUnitWon(WaterfallUnit winnerUnit, WaterfallUnit loserBid) {
        // The winner's clearing price is the highest of the losing bid and every other active
        // bidder's price, starting from 0.0 and source 33 without a loser. For example, a loser at
        // 1.0 and others at 1.4 and 0.8 give 1.4 from the 1.4 bidder's source. A loser with no ad
        // keeps its price but source 33.
        BiddingUnit winner = (BiddingUnit) winnerUnit;
        double clearingPrice = loserBid != null ? loserBid.loader.costPerMille : 0.0;
        int source = loserBid != null && loserBid.ad != null
                ? loserBid.ad.getSourceId() : 33;

        for (BiddingUnit unit : bidders) {
            if (unit == winnerUnit || !unit.isActive()) continue;

            double price = unit.loader.costPerMille;
            if (clearingPrice < price) {
                clearingPrice = price;
                source = unit.getSourceId();
            }

            // Every other active bid loses to the winner's price
            unit.notifyLoss(winner.loader.costPerMille, 102, winner.getSourceId());
        }

        // BiddingAdContent.notifyWin only raises these values further.
        winner.clearingSourceId = source;
        winner.clearingPrice = clearingPrice;
    }

    /**
     * Returns the highest-priced active bidder, or null if none is active. A tie replaces the
     * current best, so the last of equal prices wins: two 2.0 bids give the second.
     */
    public final WaterfallUnit findBestBid() {
        WaterfallUnit bestBid = null;
        for (BiddingUnit unit : bidders) {
            if (!unit.isActive()) continue;

            if (bestBid == null || !(bestBid.loader.costPerMille > unit.loader.costPerMille)) {
                bestBid = unit;
            }
        }
        return bestBid;
    }

    /**
     * The round is incomplete while running is set or any bidder is still in state 10.
     */
    public final boolean isComplete() {
        if (running) return false;

        for (BiddingUnit unit : bidders) {
            if (unit.state == 10) return false;
        }
        return true;
    }

    @NonNull
    @Override
    public String getLogTag() {
        String modeTag = "Bidding";
        // Without an owner the tag reads "Unlinked > Bidding".
        return (owner != null ? owner.getLogTag() : "Unlinked") + " > " + modeTag;
    }

    @Override
    public final int size() {
        return bidders.length;
    }

    @NonNull
    @Override
    public final WaterfallUnit getUnit(int index) {
        return bidders[index];
    }

    @Override
    public final void onUnitResult(WaterfallUnit unit, boolean unused) {
        // Results arriving with no owner are dropped. Each result raises the owner's floor to the
        // unit's price before completeness is checked, and the final dispatch is posted to the
        // main handler, not run inline.
        MediationRequest manager = owner;
        if (manager == null) return;

        manager.notifyListener(unit, this);
        manager.applyFloor(unit.loader.costPerMille);
        if (isComplete()) {
            CASExecutors.mainHandler.post(new DispatchRunnable2(7, manager, unit));
        }
    }

    @Override
    public final void run() {
        MediationRequest request = owner;
        if (request == null) return;

        BaseAdLoader adContainer = request.adContainer;
        // Each skip clears running and calls startRequest, so the request goes on without this
        // round.
        if (adContainer == null) {
            Logger2.log(3, this, "Skip with no load params");
            running = false;
            request.startRequest();
            return;
        }

        BiddingUnit[] units = bidders;
        if (units.length == 0) {
            Logger2.log(2, this, "Skip empty request");
            running = false;
            request.startRequest();
            return;
        }

        if (priority != request.priority) {
            Logger2.log(2, this, "Skip low priority request");
            running = false;
            request.startRequest();
            return;
        }

        // Requests from "Core" are never postponed
        if (!Intrinsics.areEqual(adContainer.unitId, "Core") && Logger2.postpone(this)) {
            Logger2.log(2, this, "Flow was postponed");
            return;
        }

        // For a banner container in sizeMode 3, only units whose loader format is 7 take part.
        boolean isThinBanner = adContainer instanceof BannerSource && ((BannerAdSettings) adContainer).sizeMode == 3;
        // One id is shared by every unit started in this round and passed to resetBid.
        String randomID = UUID.randomUUID().toString();
        for (BiddingUnit unit : units) {
            // Busy units are left alone and are not reported to the request.
            if (unit.isBusy()) continue;

            // Skip ThinBanner requests when is not intended
            BaseAdLoader extras = unit.loader;
            if (isThinBanner && extras.format != 7) {
                Logger2.log(3, unit, "Skip as not intended for Thin banner size");
                continue;
            }

            // Reuse filled bid when valid
            if (unit.isActive()) {
                // The requested ad size may have changed since the bid was filled
                if (adContainer.isCompatible(extras)) {
                    AdRevenueTarget content = unit.ad;
                    if (content != null && d.v(unit, 3)) {
                        Logger2.log(3, unit, content.getSourceName() + ": " + "Cached Bid ".concat("$".concat(i0.B(extras.costPerMille))));
                    }

                    // A reused bid is reported and raises the floor at once, without a new
                    // request.
                    request.notifyListener(unit, this);
                    request.applyFloor(extras.costPerMille);
                    continue;
                } else {
                    Logger2.log(3, unit, "The ad will be destroyed due to a change in the requested ad size.");
                    // After clearing, the unit falls through to a fresh bid below.
                    unit.clearState();
                }
            }

            // Each new bid starts with the owner's current price floor as its price.
            unit.resetBid(adContainer, randomID, request.priceFloor);
            request.notifyListener(unit, this);
        }

        // startRequest runs here only if no bidder is still in state 10; otherwise completion
        // arrives through onUnitResult.
        running = false;
        if (isComplete()) request.startRequest();
    }
}
