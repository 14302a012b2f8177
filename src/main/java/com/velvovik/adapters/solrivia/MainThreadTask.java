/*
 * A single Runnable that carries many small jobs. The constructor stores a target object and an
 * integer type, and run casts the target according to the type and performs the matching step.
 * Those steps are: destroying or releasing an SDK ad object, firing ad callbacks, starting loads
 * or bid requests, and reporting consent or initialization state. Each type must be paired with a
 * target of the class its case casts to, or run throws ClassCastException. Types 21 to 28 and any
 * other value hand the target to static helpers of Facebook SDK classes.
 */
package com.velvovik.adapters.solrivia;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dalmeria.sdk.Ad;
import com.dalmeria.sdk.BSXAdView;
import com.velvovik.adapters.bluesea.BlueSeaBannerAd2;
import com.velvovik.adapters.facebook.FacebookBannerAd;
import com.velvovik.adapters.facebook.FacebookFullScreenAd;
import com.velvovik.adapters.google.GoogleAdListener;
import com.velvovik.adapters.google.wrapper.GoogleAdWrapper;
import com.velvovik.adapters.mintegral.MintegralBannerAd;
import com.velvovik.internal.bidding.BaseBidRequest;
import com.velvovik.internal.content.ContentError;
import com.velvovik.internal.content.banner.BannerAdView2;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.content.screen.ScreenAd;
import com.velvovik.internal.http.HttpKt;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.mediation.MultiTaskHolder;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.plugin.unity.UnityBridge;
import com.velvovik.plugin.unity.UnityEventListener;
import com.velvovik.sdk.nativead.NativeAdItemView;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.UserDataStore;
import com.facebook.bolts.CancellationTokenSource;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FacebookWebFallbackDialog;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.FileLruCache;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.mbridge.msdk.out.MBBannerView;
import com.moloco.sdk.internal.publisher.i0;
import com.vungle.ads.VungleBannerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.internal.main.MediationManager;

import okhttp3.Request;
import unnamed.ConsentCallback;
import unnamed.ConsentInfo;
import unnamed.InitializationResult;

public final class MainThreadTask implements Runnable {

    /**
     * Selects the case in run. Values 0 to 28 have their own cases; any other value falls to the
     * default.
     */
    public final int type;
    public final Object target;

    public MainThreadTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * A consent callback always gets type 13, so running it reports the consent status to the
     * consent manager.
     */
    public MainThreadTask(ConsentCallback target) {
        this.type = 13;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            // Cases 0 to 11 tear down SDK ad objects; a null field on the target makes its case
            // throw NullPointerException.
            case 0:
                // SolriviaInterstitialAd
                ((SolriviaInterstitialAd)target).interstitialAd.destroy();
                break;

            case 1:
                // SolriviaBannerAd
                ((SolriviaBannerAd)target).bannerView.destroy();
                break;

            case 2:
                // Ad
                ((Ad)target).destroy();
                break;

            case 3:
                // BlueSeaBannerAd2
                ((BSXAdView)((BlueSeaBannerAd2)target).view).destroy();
                break;

            case 4:
                // FacebookFullScreenAd
                ((FacebookFullScreenAd)target).fullScreenAd.destroy();
                break;

            case 5:
                // FacebookBannerAd
                ((FacebookBannerAd)target).adView.destroy();
                break;

            case 6:
                // MediationRewardedAdCallback
                MediationRewardedAdCallback rewardedCallback = (MediationRewardedAdCallback) target;
                rewardedCallback.onVideoComplete();
                rewardedCallback.onUserEarnedReward();
                break;

            case 7:
                // The target is held weakly, so an ad that has been released gives null and the
                // delayed impression is skipped.
                AdRevenueTarget listener = ((WeakReference<AdRevenueTarget>)target).get();
                if (listener != null) {
                    AdCallback callback = listener.getListener();
                    if (callback != null) {
                        if (Logger2.isDebugMode()) {
                            Logger2.log(2, callback, "(D) Auto impression after delay");
                        }
                        callback.onAdEvent(listener);
                    }
                }
                break;

            case 8:
                // BlueSeaBannerAd2
                BaseAdView adView = (AdView)((BlueSeaBannerAd2)target).view;
                GoogleAdListener listener2 = null;
                AdListener currentListener = adView.getAdListener();
                if (currentListener instanceof GoogleAdListener) {
                    listener2 = (GoogleAdListener)currentListener;
                }

                adView.destroy();
                if (listener2 != null) {
                    GoogleAdWrapper wrapper = listener2.wrapper;
                    if (wrapper != null) {
                        wrapper.ad.destroy();
                    }
                }
                break;

            case 9:
                // MBBannerView
                ((MBBannerView)target).release();
                break;

            case 10:
                // MintegralBannerAd
                MintegralBannerAd mintegralBanner = (MintegralBannerAd)target;
                // pendingTask is cleared to mark that this queued step has run. The view is then
                // removed and re-added to the same parent, so it goes through a fresh attach.
                mintegralBanner.pendingTask = null;
                View view1 = mintegralBanner.bannerView;
                if (view1 != null) {
                    ViewParent parent = view1.getParent();
                    if (parent instanceof ViewGroup) {
                        // Re-attach the view to its parent
                        ViewGroup group = (ViewGroup)parent;
                        group.removeView(view1);
                        group.addView(view1);
                    }
                }
                break;

            case 11:
                // VungleBannerView
                ((VungleBannerView)target).finishAd();
                break;

            case 12:
                // BaseBidRequest
                BaseBidRequest bidRequest = (BaseBidRequest)target;
                // Builds the JSON body, posts it to the request's endpoint and passes the HTTP
                // result to onResponse. Any throwable, including network failures, reaches the
                // loader as a ContentError instead of escaping run.
                try {
                    Logger2.log(3, bidRequest, "Fetch bid");
                    String body = bidRequest.buildRequestJson();
                    Request.Builder request = bidRequest.createRequest(bidRequest.endpoint);
                    HttpKt.postJson(request, body, false);
                    bidRequest.onResponse(HttpKt.execute2(request, bidRequest));
                } catch (Throwable e) {
                    bidRequest.adLoader.reportError(new ContentError("Bid request failed", e));
                }
                break;

            case 13:
                ConsentCallback update = (ConsentCallback) target;
                Logger2.consentManager.reportStatus(update.status, update);
                break;

            case 14:
                // BannerAdView2
                BannerAdView2.postHideView$lambda$0((BannerAdView2)target);
                break;

            case 15:
                // NativeAdItemView
                ((NativeAdItemView)target).setSelected(true);
                break;

            case 16:
                // ScreenAd
                i0.K(((ScreenAd)target).eventQueue);
                break;

            case 17:
                // BaseAdLoader
                BaseAdLoader loader = (BaseAdLoader)target;
                // A failure inside performLoad is reported to the same loader rather than thrown
                // from run.
                try {
                    loader.performLoad();
                } catch (Throwable e) {
                    loader.reportError(new ContentError("Load source ad failed", e));
                }
                break;

            case 18:
                // ArrayList
                ArrayList<?> loaders = (ArrayList<?>)target;
                // Starts bidding loads for each loader in list order; an element that is not a
                // BaseAdLoader stops the loop with ClassCastException.
                int size = loaders.size();
                for (int i = 0; i < size; i++) {
                    ((BaseAdLoader)loaders.get(i)).loadWithBid();
                }
                break;

            case 19:
                AbstractAdContent adContent = (AbstractAdContent)target;
                // Reloads the content using the format from its own stored request.
                adContent.load(adContent.adRequest.format);
                break;

            case 20:
                // Sends one initialization result to every pending Unity init listener. The result
                // holds the init error text, the manager or a new MultiTaskHolder for the cas id,
                // the consent region, the restriction flag and a status.
                MainAdAdapter adAdapter = (MainAdAdapter) target;
                ArrayList list = adAdapter.initListeners;
                if (list != null) {
                    String requestID = adAdapter.initError;
                    Object multiTask = adAdapter.manager;
                    if (multiTask == null) {
                        multiTask = new MultiTaskHolder(adAdapter.casId);
                    }

                    String region = Logger2.consentInfo.geoCode;
                    ConsentInfo privacy = Logger2.consentInfo;
                    int status = Logger2.consentManager.consentStatus;
                    boolean privacyRestricted;
                    // Restricted only when the GDPR answer is not 1, the status is not 0, 4 or
                    // 10, and privacy is applied or required.
                    if (privacy.gdprPrivacy != 1 && status != 0 && status != 4 && status != 10
                            && (privacy.isGdprApplies() || privacy.isGdprRequired())) {
                        privacyRestricted = true;
                    } else {
                        privacyRestricted = false;
                    }

                    int initStatus;
                    // A stored init error forces status 11; otherwise the current consent status
                    // is passed on unchanged.
                    if (adAdapter.initError != null) {
                        initStatus = 11;
                    } else {
                        initStatus = Logger2.consentManager.consentStatus;
                    }

                    InitializationResult result = new InitializationResult(requestID, multiTask, region, privacyRestricted, initStatus);
                    Iterator iterator = list.iterator();

                    while (iterator.hasNext()) {
                        UnityEventListener eventListener = (UnityEventListener) iterator.next();

                        // AssertionError is rethrown, while any other throwable is only logged, so
                        // one failing listener does not keep the rest from being called.
                        try {
                            UnityBridge.send(eventListener, 10, result, 0);
                        } catch (AssertionError error) {
                            throw error;
                        } catch (Throwable e) {
                            Logger2.log(6, adAdapter, "Init listener " + Log.getStackTraceString(e));
                        }
                    }

                    // Listeners are cleared only when the result carries no error, so after a
                    // failed init they stay registered.
                    if (result.error == null) {
                        adAdapter.initListeners = null;
                    }
                }
                break;
            // The cases from here to the default forward the target to static helpers of Facebook
            // SDK classes; the default treats the target as a FileLruCache.
            case 21:
                AppEventQueue.b((FlushReason)target);
                break;
            case 22:
                UserDataStore.a((Bundle)target);
                break;
            case 23:
                CancellationTokenSource.b((CancellationTokenSource)target);
                break;
            case 24:
                Task.Companion.f((TaskCompletionSource)target);
                break;
            case 25:
                FacebookWebFallbackDialog.d((FacebookWebFallbackDialog)target);
                break;
            case 26:
                FetchedAppGateKeepersManager.b((FetchedAppGateKeepersManager.Callback)target);
                break;
            case 27:
                FetchedAppSettingsManager.b((FetchedAppSettingsManager.FetchedAppSettingsCallback) target);
                break;
            case 28:
                FileLruCache.a((File[]) target);
                break;
            default:
                FileLruCache.b((FileLruCache) target);
        }
    }
}
