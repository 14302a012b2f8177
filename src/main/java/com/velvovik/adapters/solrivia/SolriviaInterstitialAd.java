package com.velvovik.adapters.solrivia;

import com.solrivia.mobile.ResponseData;
import com.solrivia.mobile.interstitialads.InterstitialAdBase;
import com.solrivia.mobile.interstitialads.InterstitialLoadFailure;
import com.solrivia.mobile.interstitialads.InterstitialLoadResult;
import com.solrivia.mobile.interstitialads.InterstitialLoadSuccess;
import com.solrivia.mobile.rewardedads.RewardedAd;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadHandler;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdContent;
import com.velvovik.sdk.base.CASExecutors;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1;

import unnamed.Action;
import unnamed.AdError2;
import unnamed.Callback;
import unnamed.CoroutineSuspended;
import unnamed.Failure2;
import unnamed.InitCallback2;

/**
 * Wraps one Solrivia interstitial or rewarded ad. The no-argument invoke() reports a successful
 * load. invoke(Object) handles a typed load result. Show events arrive through handlers that are
 * attached in showScreen.
 */
public final class SolriviaInterstitialAd extends MediationAdContent
        implements AdShowListener2, Callback, Action {

    public final InterstitialAdBase interstitialAd;
    public AdLoadHandler loadCallback;

    public SolriviaInterstitialAd(InterstitialAdBase interstitialAd, AdLoadHandler loadCallback) {
        this.interstitialAd = interstitialAd;
        this.loadCallback = loadCallback;

        // Load callbacks are registered at construction, while show-time listeners are attached
        // only when the ad is shown.
        interstitialAd.setOnLoaded(this);
        interstitialAd.setOnFailed(new InitCallback2(this, 9));
    }

    /**
     * The price is applied only when present, so an ad without one keeps its default revenue. The
     * creative id is "requestId|bidId", e.g. "abc" and "42" give "abc|42"; a null part becomes the
     * text "null".
     */
    public final void applyResponse(ResponseData responseData) {
        Number price = responseData.getPrice();
        if (price != null) {
            setCostPerMille(price.doubleValue());
            setRevenuePrecision(1);
        }
        setCreativeId(responseData.getRequestId()
                + "|" + responseData.getBidId());
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Cleared before teardown is posted, so a load outcome arriving after destroy is not
        // forwarded to the loader.
        loadCallback = null;
        CASExecutors.runOnMain(new MainThreadTask(this, 0));
    }

    @Override
    public final void showScreen(AdCallback callback) {
        // Listeners are replaced on every show call; each handler gets its own event code.
        interstitialAd.setOnDisplayed(new SolriviaInterstitialEventHandler(this, 0));
        interstitialAd.setOnClicked(new SolriviaInterstitialEventHandler(this, 1));
        interstitialAd.setOnClosed(new SolriviaInterstitialEventHandler(this, 2));

        // Only rewarded ads get a reward listener; plain interstitials never report a reward.
        if (interstitialAd instanceof RewardedAd) {
            ((RewardedAd) interstitialAd).setOnRewarded(new SolriviaInterstitialEventHandler(this, 3));
        }
        interstitialAd.show();
    }

    @Override
    public final Object invoke(Object result) {
        // Throws ClassCastException if anything other than a load result is passed in.
        InterstitialLoadResult event = (InterstitialLoadResult) result;
        if (event instanceof InterstitialLoadSuccess) {
            applyResponse(((InterstitialLoadSuccess) event).getResponseData());
        } else if (event instanceof InterstitialLoadFailure) {
            // A failure goes to both the pending loader and the current show listener, and either
            // may be absent.
            AdError2 error = r1.F(((InterstitialLoadFailure) event).getError());
            AdLoadHandler loader = loadCallback;
            if (loader != null) {
                ((BaseAdLoader) loader).reportError(error);
            }
            // Cleared on every outcome, so the loader receives at most one result.
            loadCallback = null;
            AdCallback listener = getListener();
            if (listener != null) {
                listener.onAdShowFailed(error, this);
            }
        } else {
            // Any other result subtype is treated as unreachable and returns null.
            Failure2.noWhenBranchMatched();
            return null;
        }
        return CoroutineSuspended.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Success is reported once, and the reference is then dropped so later calls do nothing.
        AdLoadHandler callback = loadCallback;
        if (callback != null) {
            callback.onAdLoaded(this);
        }
        loadCallback = null;
        return CoroutineSuspended.INSTANCE;
    }
}
