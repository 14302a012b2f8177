/*
 * Holds the Core ad result for one ad unit and hands it to queued requests. onBackfillLoaded and
 * handleLoadError receive the loader outcome; under the lock they store coreAd or loadError and
 * drain pendingQueue, then call listeners after releasing it. A bidding result is not served
 * directly: its content is loaded through a copied loader whose callback is this bridge, while the
 * chosen request waits at the head of the queue. reportCoreLoss, called when another network wins,
 * notifies or destroys the stored core ad unless it has already been applied.
 */
package com.velvovik.adapters.ironsource.core;

import android.util.Log;

import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.bidding.BaseBidRequest;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.LoaderCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.NativeAdView2;
import com.velvovik.sdk.base.CASExecutors;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.AdError2;
import unnamed.AdSize2;
import unnamed.DispatchRunnable;

public final class IronSourceBridge extends Object implements LoaderCallback {
    public final AdSize2 sourceBanner;
    public final int formatType;
    public final double costPerMille;

    /**
     * Guards swaps of coreAd, pendingQueue and bidAd. Listener calls and content loading happen
     * after unlocking.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public volatile AdRevenueTarget coreAd;
    public volatile AdError2 loadError;
    /**
     * Requests waiting for a core ad. They are drained by onBackfillLoaded and replaced with a
     * fresh empty deque by handleLoadError.
     */
    public kotlin.collections.ArrayDeque pendingQueue = new kotlin.collections.ArrayDeque(0);
    public volatile BaseAdLoader bidAd;
    /**
     * Set once a non-bidding core ad has been handed to requests. After that, reportCoreLoss only
     * logs.
     */
    public volatile boolean coreApplied;

    @Override
    public final String getLogTag() {
        return com.velvovik.adapters.AdapterUtils.getFormatName(formatType) + " > Bridge";
    }

    public IronSourceBridge(int formatType, AdSize2 sourceBanner, double costPerMille) {
        super();
        // A formatType of 0 is rejected with a NullPointerException.
        if (formatType == 0) { throw null; }
        this.formatType = formatType;
        this.sourceBanner = sourceBanner;
        this.costPerMille = costPerMille;
    }

    @Override
    public final void onBackfillLoaded(AdRequestSource requestSource, AdRevenueTarget coreTarget) {
        ReentrantLock lock;
        List skipped;
        boolean isFail;
        PendingAd pending;
        BaseAdLoader bidLoader;
        requestSource.getClass();
        coreTarget.getClass();
        lock = this.lock;
        lock.lock();
        // Stored before draining so that a loss report arriving later can find it. The bidding
        // branch clears it again.
        this.coreAd = coreTarget;
        List skipped2 = new ArrayList(this.pendingQueue.size());
        // Take the first pending request the core ad price can serve; requests with a higher floor are failed
        while (true) {
            skipped = skipped2;
            boolean isEmpty = this.pendingQueue.isEmpty();
            isFail = false;
            pending = null;
            if (isEmpty) {
                break;
            } else {
                pending = (PendingAd)this.pendingQueue.removeFirst();
                // Entries without a listener are dropped. The next pass resets isFail and pending,
                // so an empty queue still ends with pending null.
                if (pending.listener == null) {
                    isFail = true;
                } else if (!(pending.floorPrice > 0.011) || !(coreTarget.getCostPerMille() < pending.floorPrice - 0.005)) {
                    break;
                } else {
                    if (Logger2.isDebugMode()) {
                        Logger2.log(2, pending, "(D) Skip load ad bellow floor");
                    }

                    skipped2 = skipped;
                    skipped2.add(pending);
                }
            }
        }
        // No request can use the ad. Skipped requests receive NO_FILL, and coreAd stays stored for
        // reportCoreLoss.
        if (pending == null) {
            this.lock.unlock();
            IronSourceBridge.failAll(skipped);
            return;
        } else if (coreTarget instanceof BiddingAd) {
            // A bid is only a price until its content loads. The chosen request goes back to the
            // front of the queue and waits for the copied loader's onBackfillLoaded or
            // handleLoadError on this bridge.
            this.coreAd = null;
            this.pendingQueue.addFirst(pending);
            BiddingAd bidding = (BiddingAd)coreTarget;
            if (bidding instanceof BaseBidRequest) {
                // The loader is copied from the bid request when there is one, else from the
                // source. It is then given the bid's source id, unit id, price and markup.
                bidLoader = ((BaseBidRequest)bidding).adLoader.copy();
            } else {
                bidLoader = ((BaseAdLoader)requestSource).copy();
            }
            bidLoader.setSourceId(bidding.getSourceId());
            String string = bidding.getUnitId();
            string.getClass();
            bidLoader.unitId = string;
            bidLoader.costPerMille = bidding.getCostPerMille();
            bidLoader.adMarkup = bidding.getBidResponse();
            bidLoader.setCallback(this);
            this.bidAd = bidLoader;
            // Unlocked before loadContent so that callbacks arriving on other threads can take the
            // lock.
            this.lock.unlock();
            if (Logger2.isDebugMode()) {
                if (d.v(pending, 3)) {
                    Logger2.log(3, pending, coreTarget.getSourceName() + ": (D) Select loaded bid and try load ad content");
                }
            }

            try {
                bidding.loadContent(bidLoader, 0.001, 14);
            } catch (Throwable error) {
                // A throwing load is routed through handleLoadError, which fails the re-queued
                // request too.
                this.handleLoadError(requestSource, new AdError2(error.getMessage()));
            }

            IronSourceBridge.failAll(skipped);
            return;
        } else {
            this.coreApplied = true;
            this.bidAd = null;
            // The whole queue is swapped out under the lock. The chosen request is served with
            // isBid false, and every later request with a listener gets the same ad with isBid
            // true.
            kotlin.collections.ArrayDeque remaining = this.pendingQueue;
            this.pendingQueue = new kotlin.collections.ArrayDeque(0);
            this.lock.unlock();
            this.loadAdContent(pending, coreTarget, isFail, requestSource);
            List skipped3 = skipped;

            while (!remaining.isEmpty()) {
                PendingAd skippedRequest = (PendingAd)remaining.removeFirst();
                if (skippedRequest.listener == null) {
                    continue;
                }
                this.loadAdContent(skippedRequest, coreTarget, true, requestSource);
            }

            IronSourceBridge.failAll(skipped3);
            return;
        }
    }

    @Override
    public final void handleLoadError(AdRequestSource requestSource, AdError2 error) {
        requestSource.getClass();
        this.lock.lock();
        // Kept so that reportCoreLoss can log why no core ad exists.
        this.loadError = error;
        this.bidAd = null;
        List skipped = this.pendingQueue;
        this.pendingQueue = new kotlin.collections.ArrayDeque(0);
        this.lock.unlock();
        // Every queued request, including one re-queued by the bidding branch, receives NO_FILL.
        IronSourceBridge.failAll(skipped);
    }

    @Override
    public final void setCurrentAdapter(BaseAdLoader loader, AdLoadListener2 listener) {
        // Only checks loader for null. Nothing is stored.
        loader.getClass();
    }

    public final void loadAdContent(PendingAd pendingAd, AdRevenueTarget adCore, boolean isBid, AdRequestSource requestSource) {
        if (Logger2.isDebugMode() && d.v(pendingAd, 3)) {
            Logger2.log(3, pendingAd, adCore.getSourceName() + ": (D) Loaded ad content");
        }
        pendingAd.isBid = isBid;

        // Banners need both a BannerAdListener and an ad that is a NativeAdView2. With a
        // non-banner listener, nothing is reported at all.
        if (com.velvovik.adapters.AdapterUtils.isBannerFormat(this.formatType)) {
            BannerSource bannerSource = (BannerSource)((BaseAdLoader)requestSource);
            adCore.getClass();
            BannerAdListener bannerListener = null;
            if (pendingAd.listener instanceof BannerAdListener) {
                bannerListener = (BannerAdListener)pendingAd.listener;
            }
            if (bannerListener != null) {
                NativeAdView2 bannerView = null;
                if (adCore instanceof NativeAdView2) {
                    bannerView = (NativeAdView2)adCore;
                }
                if (bannerView != null) {
                    pendingAd.loadedAd = adCore;
                    // The view is delivered on the main thread through DispatchRunnable.
                    CASExecutors.runOnMain((Runnable)new DispatchRunnable(adCore, pendingAd, bannerView, bannerSource, bannerListener, 8));
                } else if (pendingAd.listener != null) {
                    pendingAd.listener.onAdLoadFailed(
                        AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                        0,
                        "Loaded ad but not implement Banner Ad"
                    );
                }
            }
        } else {
            adCore.getClass();
            pendingAd.loadedAd = adCore;
            // The pending request becomes the ad's listener before success is reported, so later
            // ad events reach it.
            adCore.setListener(pendingAd);
            if (pendingAd.listener != null) {
                pendingAd.listener.onAdLoadSuccess();
            }
        }
    }

    // Tells the core ad that another network won the auction
    public final void reportCoreLoss(double loss, int winnerId) {
        if (this.coreApplied) {
            Logger2.log(3, this, "Loaded not core ad, but core applied to second place");
            return;
        } else {
            // Taken and cleared first, so a repeated call finds null and only logs.
            AdRevenueTarget target = this.coreAd;
            this.coreAd = null;

            if (target == null) {
                AdError2 error = this.loadError;
                if (error != null) {
                    Logger2.log(3, this, "Core adapter load error: " + error.getMessage());
                } else {
                    Logger2.log(3, this, "Core adapter not loading");
                }
                return;
            }

            try {
                // Bidding ads are told the winning price and source id. Other ads are destroyed.
                if (target instanceof BiddingAd) {
                    ((BiddingAd)target).notifyLoss(loss, 102, winnerId);
                } else {
                    target.destroy();
                }
            } catch (AssertionError assertion) {
                // AssertionError is rethrown. Every other failure is logged so the loss report
                // cannot break the caller.
                throw assertion;
            } catch (Throwable error) {
                Logger2.log(6, this, "Notice loss " + Log.getStackTraceString(error));
            }

            if (Logger2.isDebugMode()) {
                Logger2.log(2, this, "(D) Core adapter loss");
            }
            return;
        }
    }

    public static void failAll(List requests) {
        for (PendingAd message : (List<PendingAd>)requests) {
            // Each request with a listener gets NO_FILL with the shared error's code and message.
            // Entries with a null listener are ignored.
            AdError2 adError = AdError2.NO_FILL;
            AdapterAdListener listener = message.listener;
            if (listener != null) {
                listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, adError.code, adError.getMessage());
            }
        }
    }
}
