/*
 * Wraps a fetched bid as a full-screen ad. show refuses an ad that was already shown or has
 * expired; otherwise it registers the ad and opens AdActivity on the interstitial screen with the
 * ad's key on the intent.
 */
package com.dalmeria.sdk;

import android.app.Activity;

import com.dalmeria.sdk.core.AdSessionKey;
import com.dalmeria.sdk.core.IntentKeys;
import com.dalmeria.sdk.internal.AdRegistry;
import com.dalmeria.sdk.internal.InterstitialController;

/**
 * A loaded full-screen ad; {@link #show} opens it in the {@link AdActivity}.
 */
public class InterstitialAd extends InterstitialController {

    public static final AdError EXPIRED = new AdError("Ad expired", 1005, null);
    public static final AdError ALREADY_SHOWN = new AdError("Ad already shown", 1006, null);

    public InterstitialAd(BannerAd bid, AdSessionKey key, boolean rewarded) {
        super(bid, key, rewarded);
    }

    public String getCreativeId() {
        return bid.creativeId;
    }

    public void setAdListener(RewardAdListener adListener) {
        listener = adListener;
    }

    public void show(Activity activity) {
        if (shown || isExpired()) {
            // When both hold, ALREADY_SHOWN (1006) wins over EXPIRED (1005), and the error goes to
            // onError instead of opening anything.
            onError(shown ? ALREADY_SHOWN : EXPIRED);
            return;
        }
        AdRegistry.put(this);
        activity.startActivity(IntentKeys.put(AdActivity.intent(activity, AdActivity.SCREEN_INTERSTITIAL), key));
    }
}
