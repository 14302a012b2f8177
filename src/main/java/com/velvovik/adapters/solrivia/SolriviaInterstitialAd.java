/*
 * Binds one Solrivia interstitial, or a rewarded ad of the same base type, to a pending request
 * and later to the mediation listener. A success result records price and creative id, the
 * no-argument callback reports to the request through onSessionEvent, and a failure result sends
 * one error to both the request and the listener. loadCallback is cleared after either outcome and
 * in destroy. showScreen attaches display, click and close handlers, plus a reward handler for
 * rewarded ads, before showing.
 */
package com.velvovik.adapters.solrivia;

import com.solrivia.mobile.ResponseData;
import com.solrivia.mobile.interstitialads.InterstitialAdBase;
import com.solrivia.mobile.interstitialads.InterstitialLoadFailure;
import com.solrivia.mobile.interstitialads.InterstitialLoadResult;
import com.solrivia.mobile.interstitialads.InterstitialLoadSuccess;
import com.solrivia.mobile.rewardedads.RewardedAd;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.InterstitialCallback;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.sdk.base.CASExecutors;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.AdError2;
import unnamed.InitCallback2;

/**
 * Wraps one Solrivia interstitial or rewarded ad. The no-argument invoke() reports a successful
 * load. invoke(Object) handles a typed load result. Show events arrive through handlers that are
 * attached in showScreen.
 */
public final class SolriviaInterstitialAd extends MediationAdBase
        implements AdShowListener2, AdLoadListener2, Function1<Object, Unit>, Function0<Unit> {

    public final InterstitialAdBase interstitialAd;
    /**
     * Pending request; cleared once a load outcome is reported or the ad is destroyed, so late
     * results are ignored.
     */
    public AdRequestSource loadCallback;

    public SolriviaInterstitialAd(InterstitialAdBase interstitialAd, AdRequestSource loadCallback) {
        this.interstitialAd = interstitialAd;
        this.loadCallback = loadCallback;

        interstitialAd.setOnLoaded(this);
        interstitialAd.setOnFailed(new InitCallback2(this, 9));
    }

    /**
     * A price, when present, is the CPM with revenue precision 1. The creative id joins the
     * request and bid ids with a pipe; for example, r1 and b7 give r1|b7.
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
        loadCallback = null;
        CASExecutors.runOnMain(new MainThreadTask(this, 0));
    }

    @Override
    public final void showScreen(AdCallback callback) {
        // Handlers are attached at show time, not at load, so display, click and close events are
        // forwarded only for an ad that has been shown.
        interstitialAd.setOnDisplayed(new SolriViaEventAction(this, 0));
        interstitialAd.setOnClicked(new SolriViaEventAction(this, 1));
        interstitialAd.setOnClosed(new SolriViaEventAction(this, 2));

        // Code 3 is added only for rewarded ads; plain interstitials get codes 0 to 2.
        if (interstitialAd instanceof RewardedAd) {
            ((RewardedAd) interstitialAd).setOnRewarded(new SolriViaEventAction(this, 3));
        }
        interstitialAd.show();
    }

    @Override
    public final Unit invoke(Object result) {
        InterstitialLoadResult event = (InterstitialLoadResult) result;
        if (event instanceof InterstitialLoadSuccess) {
            applyResponse(((InterstitialLoadSuccess) event).getResponseData());
        } else if (event instanceof InterstitialLoadFailure) {
            AdError2 error = r1.F(((InterstitialLoadFailure) event).getError());
            // The same error goes to the request and then to the listener, so a failure is seen by
            // each one that is set.
            AdRequestSource loader = loadCallback;
            if (loader != null) {
                ((BaseAdLoader) loader).reportError(error);
            }
            loadCallback = null;
            AdCallback listener = getListener();
            if (listener != null) {
                listener.onAdShowError(error, this);
            }
        } else {
            // A null result or any other result type throws.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Unit invoke() {
        // The request must implement InterstitialCallback; otherwise the cast fails.
        AdRequestSource callback = loadCallback;
        if (callback != null) {
            ((InterstitialCallback) callback).onSessionEvent(this);
        }
        loadCallback = null;
        return Unit.INSTANCE;
    }
}
