/*
 * Stands for one full-screen ad while its screen is up: it answers the app's Ad calls from the bid
 * and turns screen events into reports and listener calls. A show reports an impression, pings any
 * VAST impression urls and tells the listener, and a click reports and notifies. Completion grants
 * the reward once for a rewarded ad, while errors and dismissal only reach the listener. With no
 * listener set, the app callbacks are skipped and the reports still go out.
 */
package com.dalmeria.sdk.internal;

import com.dalmeria.sdk.Ad;
import com.dalmeria.sdk.AdError;
import com.dalmeria.sdk.AdListener;
import com.dalmeria.sdk.BannerAd;
import com.dalmeria.sdk.CreativeType;
import com.dalmeria.sdk.RewardAdListener;
import com.dalmeria.sdk.core.AdSessionKey;
import com.dalmeria.sdk.host.HostContext;
import com.dalmeria.sdk.host.NativeAdHost;
import com.dalmeria.sdk.rtb.EventAction;

/**
 * A full-screen ad behind its screen: the bid it shows (a web creative, or a VAST video) and the
 * events it reports to the app's listener.
 */
public class InterstitialController implements Ad {

    public final BannerAd bid;
    public final AdSessionKey key;
    public final boolean rewarded;
    /**
     * When set, the ad is a VAST video, and its creative's impression urls are pinged on show.
     */
    public NativeAdHost video;
    public RewardAdListener listener;
    /**
     * Request code of the landing page opened from the ad; onActivityResult sets it back to 0 when
     * that page closes.
     */
    public int requestCode;
    public boolean shown;
    public boolean rewardGranted;

    public InterstitialController(BannerAd bid, AdSessionKey key, boolean rewarded) {
        this.bid = bid;
        this.key = key;
        this.rewarded = rewarded;
    }

    @Override
    public double getPrice() {
        return bid.price;
    }

    @Override
    public void notifyAdWin(String nurl, double price) {
        bid.notifyWin(nurl, price);
    }

    @Override
    public void notifyAdLoss(String lurl, double price, int reason) {
        bid.notifyLoss(lurl, price, reason);
    }

    @Override
    public boolean isExpired() {
        return bid.isExpired();
    }

    @Override
    public void destroy() {
        // Destroying only drops the ad from the registry, so its screen can no longer find it by
        // key.
        AdRegistry.remove(key);
    }

    @Override
    public void setAdListener(AdListener adListener) {
        // A listener that is not a RewardAdListener is ignored, and any earlier listener stays in
        // place.
        if (adListener instanceof RewardAdListener) {
            listener = (RewardAdListener) adListener;
        }
    }

    @Override
    public CreativeType getCreativeType() {
        return CreativeType.DISPLAY;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /** The landing page the ad opened was closed. */
    public void onActivityResult(int requestCode, int resultCode) {
        // Only the result for the page this ad opened clears the code; any other code leaves it
        // unchanged.
        if (requestCode == this.requestCode) {
            this.requestCode = 0;
        }
    }

    public void onShown() {
        shown = true;
        HostContext.reportEvent(key, EventAction.IMPRESSION);
        if (video != null) {
            // Each impression url of the VAST creative gets its own notice, alongside the SDK's
            // impression event.
            for (String url : video.vastCreative().impressionUrls) {
                HostContext.sendNotice(url);
            }
        }
        if (listener != null) {
            // Opened and displayed are both reported, in that order, on the same show.
            listener.onAdOpened();
            listener.onAdDisplayed();
        }
    }

    public void onClicked() {
        HostContext.reportEvent(key, EventAction.CLICK);
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /** The close countdown ran out: a rewarded ad has been watched to the end. */
    public void onCompleted() {
        // rewardGranted lets the reward fire at most once, though completion can be reported more
        // than once (the countdown's end and the video's end both call this).
        if (rewarded && !rewardGranted) {
            rewardGranted = true;
            if (listener != null) {
                listener.onAdRewarded();
            }
        }
    }

    public void onError(AdError error) {
        if (listener != null) {
            listener.onAdDisplayFailed(error);
        }
    }

    public void onDismissed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
