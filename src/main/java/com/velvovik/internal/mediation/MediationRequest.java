/*
 * Drives one ad load across a waterfall of units and a bidding session, then picks the winner.
 * load records the loader and its floor and calls processRequest. processRequest raises the floor
 * from any existing bid or ready unit, starts the waterfall in sequential mode, and posts the
 * bidding session to the background handler; both containers keep this request as their request
 * and owner. finishRequest waits until both sides are done and gives the ad of the higher-paying
 * candidate to the loader, or reports the highest-coded error. A positive priority makes
 * finishRequest retry at a lower priority before giving up.
 */
package com.velvovik.internal.mediation;

import android.util.Log;

import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.bidding.BiddingUnit;
import com.velvovik.internal.bidding.BiddingSession;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.mediation.core.AdLoadHandler;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.sdk.base.CASExecutors;
import com.moloco.sdk.internal.publisher.i0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.AdError2;
import kotlin.jvm.functions.Function2;

public final class MediationRequest implements LogTagProvider, AdLoadHandler {

    /**
     * Its target holds a weak reference to a Function2 that notifyListener calls with a unit and
     * its container; if the reference is cleared or unset, nothing is called.
     */
    public final MultiTaskHolder listener;
    public final int format;
    public final Waterfall waterfall;
    public final boolean sequential;
    public final BiddingSession bidding;
    public BaseAdLoader adContainer;
    public boolean biddingOnly;
    /**
     * Waterfall.run skips units whose level is below this value, and decreasePriority lowers it
     * toward 0 between rounds.
     */
    public int priority;
    /**
     * Raised only by applyFloor during a round, and reset to 0 in finishRequest once both sides
     * are done.
     */
    public double priceFloor;

    public MediationRequest(int format, BiddingSession biddingSession, Waterfall waterfall, int priority, boolean sequential) {
        this.format = format;
        this.bidding = biddingSession;
        this.waterfall = waterfall;
        this.priority = priority;
        this.sequential = sequential;
        this.listener = new MultiTaskHolder(null, 2);
    }

    public final void notifyListener(WaterfallUnit waterfallUnit, WaterfallContainer waterfallContainer) {
        Reference reference = (WeakReference) this.listener.target;
        Object obj = reference != null ? reference.get() : null;
        if (obj == null) {
            return;
        }
        ((Function2) obj).invoke(waterfallUnit, waterfallContainer);
    }

    /**
     * Returns false when priority is already 0 or less, which tells the caller to give up. A load,
     * or a priority of 100, drops it straight to 0; otherwise it falls by one, so 3 becomes 2 and
     * the method returns true. Reaching 0 resets the waterfall's restart point, unless restart is
     * disabled by -1, and clears the bidding priority.
     */
    public final boolean decreasePriority(boolean loaded) {
        int i = this.priority;
        if (i <= 0) {
            return false;
        }
        if (loaded || i == 100) {
            this.priority = 0;
        } else {
            this.priority = i - 1;
        }
        if (this.priority == 0) {
            if (this.waterfall.restartIndex >= 0) {
                this.waterfall.restartIndex = 0;
            }
            this.bidding.priority = 0;
        }
        return true;
    }

    @Override
    public final void load(AdRequestSource params) {
        // params must be a BaseAdLoader; anything else throws ClassCastException.
        BaseAdLoader loader = (BaseAdLoader) params;
        applyFloor(loader.costPerMille);
        boolean bidOnly = true;
        // Bid-only mode needs both at least one bidder and a non-null bid-only parameter on the
        // loader.
        if (this.bidding.bidders.length <= 0 || loader.getParameter("cas_mediation_bid_only") == null) {
            bidOnly = false;
        }
        this.biddingOnly = bidOnly;
        if (bidOnly) {
            Logger2.log(3, this, "Request use Bidding Only mode");
        }
        this.adContainer = loader;
        processRequest();
    }

    public final void startRequest() {
        // In bid-only or sequential mode the waterfall is not started here, and finishRequest
        // decides whether the round is already complete.
        if (this.biddingOnly || this.sequential) {
            finishRequest();
            return;
        }
        Waterfall waterfall = this.waterfall;
        waterfall.request = this;
        if (waterfall.currentIndex >= waterfall.units.length) {
            Waterfall waterfall2 = this.waterfall;
            // An idle waterfall resumes from half the restart point: 6 gives 3, and both 0 and a
            // disabled -1 give 0 under integer division.
            waterfall2.currentIndex = waterfall2.restartIndex / 2;
            Logger2.log(2, this.waterfall, "Begin request from place " + this.waterfall.currentIndex);
        }
        CASExecutors.backgroundHandler.post(this.waterfall);
    }

    public final void processRequest() {
        if (this.adContainer == null) {
            return;
        }
        if (this.priority > 0) {
            // Bid-only mode runs no waterfall units, so both priorities are cleared at once.
            if (this.biddingOnly) {
                this.bidding.priority = 0;
                this.priority = 0;
            } else {
                Logger2.log(2, this, "Begin request with priority " + this.priority);
            }
        }
        // Floors from an existing bid and a ready unit are applied first, so waterfall units
        // priced below them are not loaded.
        WaterfallUnit findBestBid = this.bidding.findBestBid();
        if (findBestBid != null) {
            applyFloor(findBestBid.loader.costPerMille);
        }
        if (!this.biddingOnly) {
            WaterfallUnit findReadyUnit = this.waterfall.findReadyUnit();
            if (findReadyUnit != null) {
                applyFloor(findReadyUnit.loader.costPerMille);
            }
            if (this.sequential) {
                Waterfall waterfall = this.waterfall;
                waterfall.request = this;
                if (waterfall.currentIndex >= waterfall.units.length) {
                    Waterfall waterfall2 = this.waterfall;
                    waterfall2.currentIndex = waterfall2.restartIndex / 2;
                    Logger2.log(2, this.waterfall, "Begin request from place " + this.waterfall.currentIndex);
                }
                CASExecutors.backgroundHandler.post(this.waterfall);
            }
        }
        this.bidding.owner = this;
        // Bidding is posted only when isComplete() holds, and it is marked running before it is
        // posted.
        if (this.bidding.isComplete()) {
            Logger2.log(2, this.bidding, "Begin request");
            this.bidding.running = true;
            CASExecutors.backgroundHandler.post(this.bidding);
        }
    }

    /**
     * Can run several times per round: it returns early while bidding is incomplete or, outside
     * bid-only mode, while the waterfall index has not reached the end.
     */
    public final void finishRequest() {
        Waterfall waterfall = this.waterfall;
        WaterfallUnit[] units = waterfall.units;
        BiddingSession biddingSession = this.bidding;
        BiddingUnit[] bidders = biddingSession.bidders;
        if (!biddingSession.isComplete()) {
            Logger2.log(3, biddingSession, "Waiting for completion");
            return;
        }
        if (!this.biddingOnly && waterfall.currentIndex < units.length) {
            Logger2.log(3, waterfall, "Waiting for completion");
            return;
        }
        BaseAdLoader baseAdLoader = this.adContainer;
        // With no loader callback, the container is dropped and its queue is continued with nulls
        // instead of delivering an ad.
        if ((baseAdLoader != null ? baseAdLoader.getCallback() : null) == null) {
            Logger2.log(3, this, "Ad Container is not exist");
            this.adContainer = null;
            if (baseAdLoader != null) {
                baseAdLoader.continueLoadQueue(null, null);
                return;
            }
            return;
        }
        WaterfallUnit winner = biddingSession.findBestBid();
        WaterfallUnit loser = this.biddingOnly ? null : waterfall.findReadyUnit();
        // These defaults are used when the waterfall unit wins. For example, bid 1.5 against a
        // ready unit at 2.0 keeps this pairing, with the bid as the loser. Bid 2.0 against 1.5, or
        // a tie, takes the branch below and swaps them.
        WaterfallContainer winnerContainer = waterfall;
        WaterfallContainer loserContainer = biddingSession;
        // The bid wins unless the ready waterfall unit pays more
        if (winner != null && (loser == null || !(winner.loader.costPerMille < loser.loader.costPerMille))) {
            loserContainer = waterfall;
            winnerContainer = biddingSession;
        } else {
            WaterfallUnit readyUnit = loser;
            loser = winner;
            winner = readyUnit;
        }
        this.priceFloor = 0.0d;
        if (winner == null) {
            // Starts from code 0 and keeps the highest-coded error across bidders and units; if
            // none is set, the code-0 error is reported.
            AdError2 adError2 = new AdError2(0, null);
            for (BiddingUnit bidder : bidders) {
                AdError2 bidderError = bidder.error;
                if (bidderError != null && adError2.code < bidderError.code) {
                    adError2 = bidderError;
                }
            }
            for (WaterfallUnit unit : units) {
                AdError2 unitError = unit.error;
                if (unitError != null && adError2.code < unitError.code) {
                    adError2 = unitError;
                }
            }
            // A positive priority gets another round through processRequest before any error
            // reaches the loader.
            if (decreasePriority(false)) {
                processRequest();
                return;
            }
            if (d.v(this, 3)) {
                Logger2.log(3, this, "Ads status: " + adError2);
            }
            BaseAdLoader baseAdLoader2 = this.adContainer;
            if (baseAdLoader2 != null) {
                this.adContainer = null;
                baseAdLoader2.reportError(adError2);
                return;
            }
            return;
        }
        Logger2.log(3, this, "Ads status: Loaded");
        // A load drops priority to 0, so later rounds consider every unit of level 0 or more.
        decreasePriority(true);
        AdRevenueTarget ad = winner.takeAd();
        // A null ad reruns finishRequest to choose again.
        if (ad == null) {
            Logger2.log(6, this, "Win unit return null from free ad");
            finishRequest();
            return;
        }
        if (loser != null) {
            AdRevenueTarget loserAd = loser.ad;
            if (loserAd != null && d.v(loserContainer, 3)) {
                Logger2.log(3, loserContainer, loserAd.getSourceName() + ": " + "Loss with ".concat("$".concat(i0.B(loser.loader.costPerMille))));
            }
            // The losing container is told which unit filled the request, and the winning
            // container then gets both units.
            loserContainer.onUnitFilled(winner);
        }
        if (d.v(winnerContainer, 3)) {
            Logger2.log(3, winnerContainer, ad.getSourceName() + ": " + "Won with ".concat("$".concat(i0.B(ad.getCostPerMille()))));
        }
        winnerContainer.onUnitWon(winner, loser);
        // Cleared before the callback, so this request no longer holds the loader; a throwing
        // callback is only logged.
        this.adContainer = null;
        try {
            baseAdLoader.onAdLoaded(ad, winner.loader);
        } catch (AssertionError e) {
            throw e;
        } catch (Throwable th) {
            Logger2.log(6, this, "On Load success callback failed " + Log.getStackTraceString(th));
        }
    }

    /**
     * Only raises the floor: 1.2 followed by 0.8 leaves 1.2.
     */
    public final void applyFloor(double floor) {
        if (this.priceFloor < floor) {
            this.priceFloor = floor;
            Logger2.log(2, this, "Apply request floor " + floor);
        }
    }

    /**
     * Destroys and marks with adError2 every unit in the container whose network id matches,
     * notifying the listener for each one.
     */
    public final void penalizeOnError(WaterfallContainer waterfall, int networkId, AdError2 adError2) {
        int size = waterfall.size();
        for (int i = 0; i < size; i++) {
            WaterfallUnit unit = waterfall.getUnit(i);
            if (unit.config.network.id == networkId) {
                unit.destroy();
                unit.setError(adError2, true);
                notifyListener(unit, waterfall);
                Logger2.log(5, unit, "Ad Unit get penalty with error: " + adError2);
            }
        }
    }

    /** Takes the ad of the first ready unit of the waterfall, if there is one. */
    public final AdRevenueTarget takeReadyAd() {
        WaterfallUnit unit = waterfall.findReadyUnit();
        return unit != null ? unit.takeAd() : null;
    }

    @Override
    public final String getLogTag() {
        BaseAdLoader baseAdLoader = this.adContainer;
        if (baseAdLoader != null) {
            return baseAdLoader.getLogTag();
        }
        // Falls back to the format name once no loader is attached.
        return AdapterUtils.getFormatName(this.format);
    }
}
