/*
 * Holds one bidder's state across a bidding round: resetBid starts a bid through the loader, and
 * applyBidPrice records the offered price, falling back to a configured price when none is given,
 * and gives the bid a five-minute lifetime. After that, notifyWin hands the ad to the winning
 * loader or notifyLoss reports the clearing price and drops it. The fields expiresAt,
 * clearingPrice, clearingSourceId, ad and state are shared by all these paths. Calling isActive
 * also expires and discards a stale bid. Exceptions from the ad's own notify calls are logged,
 * except AssertionError, which is rethrown.
 */
package com.velvovik.internal.bidding;

import kotlin.text.StringsKt;
import android.util.Log;

import androidx.annotation.NonNull;

import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.content.BaseContentAd;
import com.velvovik.internal.content.ContentError;
import com.velvovik.internal.content.ParameterStore;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.main.MediationManager;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.main.AdsRegistry;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.ParameterSource;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.api.LoaderCallback;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.PreloadedAd;
import com.velvovik.sdk.base.CASExecutors;
import com.moloco.sdk.internal.publisher.i0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;


public class BiddingAdContent extends BiddingUnit {

    /**
     * Expiry, clearing data, price and markup are reset before the state check, so they are reset
     * even when a bid is already in state 10; the loader's price starts at the given floor.
     */
    @Override
    public void resetBid(@NonNull BaseAdLoader unit, @NonNull String creativeId, double moneyFloor) {
        expiresAt = 0;
        clearingPrice = 0.0;
        clearingSourceId = 33;
        BaseAdLoader loader = this.loader;
        // The loader must be a BiddingBannerAd for this cast to succeed.
        BaseAdLoader bidContent = (BiddingBannerAd) loader;
        bidContent.costPerMille = moneyFloor;
        bidContent.adMarkup = null;
        // A bid already in state 10 keeps running; any other state has its error and ad cleared,
        // and its loader is reconfigured from the request unit and restarted with this object as
        // callback.
        if (state == 10) return;
        error = null;
        ad = null;
        state = 10;
        loader.copyConfigFrom(unit);
        loader.setCallback(this);
        loader.initAdapter();
    }

    /**
     * An expiresAt of 0 means no expiry. Once expired, a held ad gets onAdExpired and a loss
     * notice of 0.0 with reason 102 and source 33, then the state is cleared so later calls no
     * longer see it; an expired unit with no ad just returns false.
     */
    @Override
    public final boolean isActive() {
        if (super.isActive()) {
            if (expiresAt == 0 || expiresAt > System.currentTimeMillis()) return true;
            AdRevenueTarget content = ad;

            if (content != null) {
                AdCallback listener = content.getListener();
                if (listener != null) listener.onAdExpired(content);

                if (content instanceof BiddingAd) {
                    try {
                        ((BiddingAd) content).notifyLoss(0.0, 102, 33);
                    } catch (AssertionError e) {
                        throw e;
                    } catch (Throwable e) {
                        Logger2.log(6, this, "Notice loss on expire " + Log.getStackTraceString(e));
                    }
                }

                clearState();
            }
        }
        return false;
    }


    /**
     * Only acts for a BiddingAd on a unit that is not destroyed. Reasons of 100 and above are
     * ignored while the bid has a future expiry, so the session's 102 and 103 notices keep an
     * unexpired bid for reuse; lower reasons, or an expired or unexpiring bid, settle it.
     */
    @Override
    public final void notifyLoss(double price, int reason, int source) {
        BiddingAd content = ad instanceof BiddingAd ? (BiddingAd) ad : null;
        if (content != null) {
            if (isDestroyed()) {
                Logger2.log(3, this, "Operation Notice Loss not applied");
                return;
            }

            if (reason < 100 || expiresAt == 0
                    || expiresAt < System.currentTimeMillis()) {
                // The clearing price only rises: with 1.20 stored and 0.90 offered, the loss is
                // reported at 1.20 with the stored source.
                if (clearingPrice < price) {
                    clearingPrice = price;
                    clearingSourceId = source;
                }
                if (d.v(this, 3)) {
                    String sourceName = content.getSourceName();
                    String message = "Loss notice reason " + reason +
                            ", won " + i0.x(clearingSourceId).name + ":" + "$".concat(i0.B(clearingPrice));
                    Logger2.log(3, this, sourceName + ": " + message);
                }
                try {
                    content.notifyLoss(clearingPrice, reason, clearingSourceId);
                } catch (AssertionError e) {
                    throw e;
                } catch (Throwable e) {
                    Logger2.log(6, this, "Loss notice " + Log.getStackTraceString(e));
                }
                clearState();
            }
        }
    }

    @Override
    public final void notifyWin(@NonNull BaseAdLoader extras, double price, int source) {
        AdRevenueTarget content = ad;
        // Without an ad, or after destroy, the error goes to the winning loader and this unit is
        // unchanged.
        if (isDestroyed() || content == null) {
            AdapterUtils.reportError(0, "Operation Load ad Content not applied", extras);
            return;
        }
        state = 10;

        if (clearingPrice < price) {
            clearingPrice = price;
            clearingSourceId = source;
        }

        double costPerMille = loader.costPerMille;
        // With no usable clearing price this falls back to 80% of this bid's own price, e.g. a
        // 2.50 bid clears at 2.00.
        if (clearingPrice < 0.0001) {
            // Clearing price lower than minimum
            clearingPrice = costPerMille * 0.8;
        }

        if (d.v(this, 3)) {
            String sourceName = content.getSourceName();
            String message = "Won notice " + "$".concat(i0.B(costPerMille)) +
                    ", clearing price " + "$".concat(i0.B(clearingPrice)) + " from " + i0.x(clearingSourceId).name;
            Logger2.log(3, this, sourceName + ": " + message);
        }

        // The ad is detached from this unit unless it is a PreloadedAd, which stays held in state
        // 11 and is not cleared at the end.
        expiresAt = 0;
        ad = null;

        boolean postloadOnly = false;
        if (content instanceof PreloadedAd) {
            postloadOnly = true;
            state = 11;
            ad = content;
        }

        // The winning loader is bound to this unit's config, which also supplies the load timeout
        // below.
        final AdUnitConfig fromUnit = config;
        extras.adapter = fromUnit;

        if (content instanceof BiddingAd) {
            // The load_timeout parameter is multiplied by 1000 and used as the delay for posting
            // the loader on the main handler.
            int delay = fromUnit.network.getParameters()
                    .getParameterInt(50, "load_timeout") * 1000;
            extras.cancel();
            CASExecutors.mainHandler.postJob(delay, extras);
            try {
                AdLoadListener2 listener2 = content instanceof AdLoadListener2
                        ? (AdLoadListener2) content : null;

                // The loader's existing callback is given the ad's listener before notifyWin, so
                // it already has it when the ad starts loading.
                if (listener2 != null) {
                    LoaderCallback oldListener = extras.getCallback();
                    if (oldListener != null) oldListener.setCurrentAdapter(extras, listener2);
                }

                ((BiddingAd) content).notifyWin(extras, clearingPrice, clearingSourceId);
            } catch (Throwable e) {
                // Any throwable here, including AssertionError, clears the unit and is reported
                // both to this unit and to the loader.
                clearState();
                ContentError error = new ContentError("Load ad content exception", e);
                onError(error, false);
                extras.reportError(error);
                return;
            }
        } else {
            // An ad that is not a BiddingAd is already loaded and goes straight to the loader.
            extras.onAdLoaded(content, null);
        }


        if (!postloadOnly) clearState();
    }

    @Override
    public final void clearState() {
        // Markup, price and expiry are dropped before the base reset, so a cleared unit carries no
        // price into the next round.
        BaseAdLoader loader = this.loader;
        loader.adMarkup = null;
        loader.costPerMille = 0.0;
        expiresAt = 0;
        super.clearState();
    }

    @Override
    public final int getRevenuePrecision() {
        // Without an ad the precision reads 0, and the setter below drops the value.
        AdRevenueTarget target = ad;
        return target != null ? target.getRevenuePrecision() : 0;
    }

    @Override
    public final void setRevenuePrecision(int value) {
        AdRevenueTarget target = ad;
        if (target != null) target.setRevenuePrecision(value);
    }

    @Override
    public void applyBidPrice(@NonNull AdRequestSource request, @NonNull AdRevenueTarget content) {
        // The request must be both a BaseContentAd and a BaseAdLoader for the casts below. A price
        // of zero or less sends the unit to the predefined price lookup.
        double costPerMille = content.getCostPerMille();
        BaseAdLoader loader = this.loader;
        loader.costPerMille = costPerMille;
        if (costPerMille <= 0.0) {
            // Lookup price from settings when no price from DSP in offer
            MainAdAdapter adapter = AdsRegistry.find(((BaseContentAd) request).adTag);
            if (adapter != null) {
                MediationManager manager = adapter.manager;
                if (manager != null) {
                    int networkCode = content.getSourceId();
                    int adType = ((BaseAdLoader) request).format;
                    AdUnitConfig[] unitsList = manager.config.units;
                    Number storedPrice = null;

                    // Units match by source id and a case-sensitive "Bid" in the label; the unit's
                    // index also picks its entry in this format's price row. If unit 2 matches and
                    // the row is [0.5, 0.8, 1.5], the price becomes 1.5. A boxed float is never
                    // null, so an in-range index ends the loop, while an out-of-range one moves
                    // on.
                    for (int unitId = 0; unitId < unitsList.length; unitId++) {
                        AdUnitConfig unit = unitsList[unitId];
                        if (unit.network.sourceId == networkCode && StringsKt.contains(unit.label, "Bid", false)) {

                            float[] items = manager.config.predefinedPrices[AdapterUtils.getFormatOrdinal(adType)];
                            if (items != null && unitId >= 0 && unitId < items.length) {
                                storedPrice = items[unitId];
                            } else {
                                storedPrice = null;
                            }

                            if (storedPrice != null) break;
                        }
                    }

                    if (storedPrice != null) {

                        float floatPrice = storedPrice.floatValue();
                        final String message = "Loaded encrypted price so used predefined value " + floatPrice;
                        if (d.v(this, 5)) {
                            Logger2.log(5, this, content.getSourceName() + ": " + message);
                        }

                        // The fallback price gets revenue precision 3 and, on a ParameterStore,
                        // the parameter cas_bid_unknown set to 1.
                        content.setCostPerMille(floatPrice);
                        content.setRevenuePrecision(3);
                        loader.costPerMille = content.getCostPerMille();

                        ParameterSource extras = content.getExtras();
                        if (extras != null) {
                            ((ParameterStore) extras).setParameter(1, "cas_bid_unknown");
                        }
                    }
                }
            }

            // With still no positive price the bid fails with code 9 instead of entering the
            // auction.
            if (loader.costPerMille <= 0.0) {
                finishWithError(9);
                return;
            }
        }

        BiddingAd biddingAd = content instanceof BiddingAd ? (BiddingAd) content : null;
        String markup = biddingAd != null ? biddingAd.getBidResponse() : null;
        // Without a bid response the markup becomes "Not Used", so a priced bid always has markup
        // and BiddingBannerAd.loadAdContent takes the normal load path.
        if (markup == null) markup = "Not Used";

        loader.adMarkup = markup;
        // The bid stays valid for 300000 ms from now; isActive expires it after that.
        expiresAt = System.currentTimeMillis() + 5 * 60000;

        super.applyBidPrice(request, content);
    }

    public BiddingAdContent(@NonNull AdUnitConfig unit, @NonNull BaseAdLoader extras) {
        super(unit, extras);
    }
}
