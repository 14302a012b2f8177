/*
 * Keeps the process-wide SDK state in stateRef, which init fills and every other call reads; null
 * means not initialized. init stores a HostContext and queues the remote configuration fetch on
 * the worker handler. Full-screen loads run on that same handler: they build a bid request, fetch
 * a bid through BannerAd.fetch and wrap it as an InterstitialAd or RewardVideoAd. When the bid
 * carries VAST, its video is loaded first. Listener and callback results are posted to the main
 * thread.
 */
package com.dalmeria.sdk;

import android.content.Context;
import android.util.Base64;

import com.dalmeria.sdk.ad.AdBundle;
import com.dalmeria.sdk.ad.AdErrorType;
import com.dalmeria.sdk.ad.LoadSession;
import com.dalmeria.sdk.error.SdkException;
import com.dalmeria.sdk.host.HostContext;
import com.dalmeria.sdk.host.NativeAdHost;
import com.dalmeria.sdk.rtb.AdType;
import com.dalmeria.sdk.rtb.BidRequestBuilder;
import com.dalmeria.sdk.thread.MainThread;
import com.dalmeria.sdk.util.HandlerHolder;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The SDK's entry point: initialization, the user's consent, the bidding token and the
 * full-screen ads (interstitial and rewarded).
 */
public final class DalmeriaSDK {

    public static final String VERSION_NAME = "1.9.0";
    public static final int VERSION_CODE = 10900;

    /** The state of the initialized SDK, null before {@link #init}. */
    public static final AtomicReference<HostContext> stateRef = new AtomicReference<>();

    private DalmeriaSDK() {
    }

    public interface OnInitListener {
        void onInitialized();

        void onInitFailed(int code, String message);
    }

    /** A bidding token, or the error that kept the SDK from making one. */
    public static final class Token {
        public final String token;
        public final AdError error;

        public Token(String token, AdError error) {
            this.token = token;
            this.error = error;
        }
    }

    /** Initializes the SDK for an app; the listener hears the result on the main thread. */
    public static void init(Context context, String appId, OnInitListener listener) {
        // A null context also takes this branch, yet the detail still says the app id is empty;
        // the listener then hears code 1002 with "Invalid request: app id is empty".
        if (context == null || appId == null || appId.isEmpty()) {
            AdError error = new AdError(AdError.INVALID_REQUEST.message, AdError.INVALID_REQUEST.code, "app id is empty");
            if (listener != null) {
                MainThread.handler.post(() -> listener.onInitFailed(error.getCode(), error.getMessage()));
            }
            return;
        }
        // Keeping the application context means the stored state does not hold on to the caller's
        // Activity.
        HostContext host = new HostContext(context.getApplicationContext(), appId);
        // The state is published before the config fetch is queued, so a load started right after
        // init already finds it; a second init replaces the earlier state.
        stateRef.set(host);
        // The worker handler must exist before anything is posted to it, here and in
        // loadFullScreen.
        HandlerHolder.ensureInitialized();
        HandlerHolder.handler.post(() -> host.settings.configProvider.fetch(host));
        // onInitialized is posted straight away and does not wait for the configuration fetch
        // queued above.
        if (listener != null) {
            MainThread.handler.post(listener::onInitialized);
        }
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

    public static boolean isInitialized() {
        return stateRef.get() != null;
    }

    /** The bidding token: the bid request the SDK would send, for a mediation's bid server. */
    public static Token getToken() {
        HostContext host = stateRef.get();
        if (host == null) {
            return new Token(null, AdError.NOT_INITIALIZED);
        }
        // The token is the bid request built with ad type 0, serialized and Base64-encoded without
        // line breaks so that it stays one string.
        byte[] request = host.newBidRequest(0).build().toByteArray();
        return new Token(Base64.encodeToString(request, Base64.NO_WRAP), null);
    }

    /** Stores the user's answer for one consent; it goes with every later request. */
    public static void setUserConsent(Context context, Consent consent, boolean given) {
        // Each consent is stored as a boolean in the SDK's preferences under its enum name, such
        // as "GDPR", so setting it again overwrites the earlier answer.
        HostContext.prefs(context).edit().putBoolean(consent.name(), given).apply();
    }

    public static void loadInterstitialAd(String placementId, MediationInfo mediationInfo, AdLoadCallback callback) {
        // The overloads without a payload ask the ad server themselves; the ones with a payload
        // pass serverBidding true so that the mediation's bid is parsed instead.
        loadFullScreen(AdType.INSTL, placementId, false, null, callback);
    }

    public static void loadInterstitialAd(String placementId, String payload, MediationInfo mediationInfo, AdLoadCallback callback) {
        loadFullScreen(AdType.INSTL, placementId, true, payload, callback);
    }

    public static void loadRewordVideoAd(String placementId, MediationInfo mediationInfo, AdLoadCallback callback) {
        loadFullScreen(AdType.RW_VIDEO, placementId, false, null, callback);
    }

    public static void loadRewordVideoAd(String placementId, String payload, MediationInfo mediationInfo, AdLoadCallback callback) {
        loadFullScreen(AdType.RW_VIDEO, placementId, true, payload, callback);
    }

    /**
     * Loads a full-screen ad on the worker thread, with its video when the bid is a VAST ad; the
     * callback hears the result on the main thread.
     */
    private static void loadFullScreen(AdType adType, String placementId, boolean serverBidding, String payload,
                                       AdLoadCallback callback) {
        HandlerHolder.ensureInitialized();
        // The network request and the bid parsing run here on the worker handler, off the caller's
        // thread; each outcome is posted back to the main thread.
        HandlerHolder.handler.post(() -> {
            HostContext host = stateRef.get();
            if (host == null) {
                MainThread.handler.post(() -> callback.onAdLoadError(AdError.NOT_INITIALIZED));
                return;
            }
            BidRequestBuilder request = host.newBidRequest(adType.getNumber());
            request.pid = placementId == null ? "" : placementId;
            float density = host.context.getResources().getDisplayMetrics().density;
            // The full-screen size is the screen size in dp: a screenWidth of 1080 at density 2.75
            // gives 1080 / 2.75 = 392.7, rounded to 393.
            request.bannerWidth = Math.round(request.screenWidth / density);
            request.bannerHeight = Math.round(request.screenHeight / density);
            try {
                BannerAd bid = BannerAd.fetch(host, adType, request, serverBidding, payload);
                InterstitialAd ad = adType == AdType.RW_VIDEO ? new RewardVideoAd(bid, bid.key) : new InterstitialAd(bid, bid.key, false);
                // A bid without VAST markup is ready as it is; one with VAST must have its video
                // loaded before the callback hears of success.
                if (bid.vast.isEmpty()) {
                    MainThread.handler.post(() -> callback.onAdLoaded(ad));
                    return;
                }
                new NativeAdHost(host, new AdBundle(bid), new LoadSession(bid.key)).loadVast(new com.dalmeria.sdk.api.AdLoadCallback() {
                    @Override
                    public void onLoaded(NativeAdHost video) {
                        // The video host is attached before success is posted, so the callback
                        // does not get the ad without its video.
                        ad.video = video;
                        MainThread.handler.post(() -> callback.onAdLoaded(ad));
                    }

                    @Override
                    public void onLoadFailed(AdErrorType error) {
                        // The video error keeps its own code and message, so a failed video
                        // download reports code 20025.
                        AdError adError = new AdError(error.message, error.code, null);
                        MainThread.handler.post(() -> callback.onAdLoadError(adError));
                    }
                });
            } catch (SdkException e) {
                MainThread.handler.post(() -> callback.onAdLoadError(e.error));
            }
        });
    }
}
