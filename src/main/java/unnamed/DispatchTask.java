/*
 * Packs a deferred call into one Runnable: the constructors fill kind and three untyped argument
 * slots, and run() casts the slots back to the types the chosen branch expects and then invokes
 * its target. Most branches forward straight to a single call. The larger branches carry their
 * logic inline: queuing a floor-priced load request on a shared bridge, building a native ad for a
 * waiting listener, collecting bid signals with a timeout, and applying init settings and consent
 * options. The slot order differs between constructors, so each kind must be built with a
 * constructor whose slot layout matches what its branch reads.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinPostbackListener;
import com.velvovik.internal.main.MainAdAdapter;
import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Jq;
import com.inmobi.media.Oj;
import com.inmobi.media.Pm;
import com.inmobi.media.Z3;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.ironsource.adapters.yandex.interstitial.YandexInterstitialAdapter;
import com.ironsource.adapters.yandex.rewarded.YandexRewardedAdapter;
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.tenjin.android.store.TenjinDatasource;
import com.tenjin.android.utils.TenjinStartup;
import com.yandex.mobile.ads.common.AdRequest;
import com.zmaticoo.sdk.base.network.AdResponse;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * Runs one of several deferred calls, selected by {@code kind}, with up to three arguments.
 */
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run(); any value without its own case falls through to the default
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor: the caller chooses kind and must put each argument in the slot that
     * kind's branch casts.
     */
    public DispatchTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores the string in first, the manager in second and the context in third, the order in
     * which case 6 reads them.
     */
    public DispatchTask(com.mbridge.msdk.config.manager.a a, Context context, String str) {
        this.kind = 6;
        this.second = a;
        this.third = context;
        this.first = str;
    }

    /**
     * Builds a kind 15 load request; run() later casts the adapter slot both to a base adapter and
     * to AdLoadContext, so the object passed must be both.
     */
    public DispatchTask(AdData data, com.velvovik.adapters.ironsource.core.AdLoadContext adapter, AdapterAdListener adapterListener) {
        this.kind = 15;
        this.first = data;
        this.second = adapter;
        this.third = adapterListener;
    }

    /**
     * Puts the source object in second and the name in first, matching the layout that cases 5, 7
     * and 9 read.
     */
    public DispatchTask(Object source, String name, int kind, Object payload) {
        this.kind = kind;
        this.second = source;
        this.first = name;
        this.third = payload;
    }

    @Override
    public final void run() {
        // Each branch returns after its work, so none falls through into the next; a slot filled
        // for a different kind fails its cast with ClassCastException.
        switch(this.kind) {
        // Cases 0 to 13 pass the slots to a single call each, in the order that call takes them.
        case 0:
            com.tiktok.appevents.TTAppEventLogger.f((String) this.first, (JSONObject) this.second, (JSONObject) this.third);
            return;
        case 1:
            com.tenjin.android.store.TenjinDatasource.e((TenjinDatasource) this.first, (Map) this.second, (TenjinDatasource.TenjinCallback) this.third);
            return;
        case 2:
            com.tenjin.android.utils.TenjinStartup.c((TenjinStartup) this.first, (String[]) this.second, (CountDownLatch) this.third);
            return;
        case 3:
            com.ironsource.adapters.yandex.interstitial.YandexInterstitialAdapter.a((Context) this.first, (AdRequest) this.second, (YandexInterstitialAdapter) this.third);
            return;
        case 4:
            com.ironsource.adapters.yandex.rewarded.YandexRewardedAdapter.a((Context) this.first, (AdRequest) this.second, (YandexRewardedAdapter) this.third);
            return;
        case 5:
            com.mbridge.msdk.config.dynamic.binddata.wrapper.a.c((com.mbridge.msdk.config.dynamic.binddata.wrapper.d) this.second, (String) this.first, this.third);
            return;
        case 6:
            com.mbridge.msdk.config.manager.a.b((com.mbridge.msdk.config.manager.a) this.second, (Context) this.third, (String) this.first);
            return;
        case 7:
            com.applovin.impl.adview.a.n((com.applovin.impl.adview.a) this.second, (String) this.first, (String) this.third);
            return;
        case 8:
            com.applovin.impl.a1.b((com.applovin.impl.a1) this.first, (com.applovin.impl.w0) this.second, (Activity) this.third);
            return;
        case 9:
            ((com.zmaticoo.sdk.base.common.campaign.db.b) this.second).a((String) this.first, 10, (com.zmaticoo.sdk.base.common.campaign.db.a) this.third);
            return;
        case 10:
            com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b) this.first, (com.applovin.impl.sdk.network.d) this.second, (AppLovinPostbackListener) this.third);
            return;
        case 11:
            ((com.zmaticoo.sdk.base.common.campaign.db.b) this.first).b((AdResponse) this.second, (com.zmaticoo.sdk.base.common.campaign.db.a) this.third);
            return;
        case 12:
            yads.bs.a((yads.bs) this.first, (yads.n8) this.second, (yads.m70) this.third);
            return;
        case 13:
            ((yads.cm) this.first).b((yads.h62) this.second, (yads.ei0) this.third);
            return;
        // Maps the mediated native ad onto a native ad builder and hands the result to the
        // holder's listener; the text fields, rating, aspect ratio, media view and options view
        // are copied without checks.
        case 14: {
            com.velvovik.adapters.applovin.core.WrappedAdListener holder = (com.velvovik.adapters.applovin.core.WrappedAdListener) this.first;
            com.velvovik.mediation.MediationNativeAd adInfo = (com.velvovik.mediation.MediationNativeAd) this.second;
            Application application = (Application) this.third;

            MaxNativeAd.Builder builder = new MaxNativeAd.Builder()
                    .setTitle(adInfo.getHeadline())
                    .setBody(adInfo.getBody())
                    .setAdvertiser(adInfo.getAdvertiser())
                    .setCallToAction(adInfo.getCallToAction())
                    .setMediaContentAspectRatio(adInfo.getMediaContentAspectRatio())
                    .setStarRating(adInfo.getStarRating())
                    .setMediaView(adInfo.createMediaContentView(application))
                    .setOptionsView(adInfo.createAdChoicesContentView(application));
            // A ready image takes precedence over its URI, and the icon stays unset when both are
            // null; the main image below follows the same rule.
            if (adInfo.getIcon() != null) {
                builder.setIcon(new MaxNativeAd.MaxNativeAdImage(adInfo.getIcon()));
            } else if (adInfo.getIconUri() != null) {
                builder.setIcon(new MaxNativeAd.MaxNativeAdImage(adInfo.getIconUri()));
            }
            if (adInfo.getMediaImage() != null) {
                builder.setMainImage(new MaxNativeAd.MaxNativeAdImage(adInfo.getMediaImage()));
            } else if (adInfo.getMediaImageUri() != null) {
                builder.setMainImage(new MaxNativeAd.MaxNativeAdImage(adInfo.getMediaImageUri()));
            }
            MaxNativeAd ad = new com.velvovik.adapters.applovin.core.WrappedNativeAd(adInfo, builder);
            MaxNativeAdAdapterListener listener = (MaxNativeAdAdapterListener) holder.listener;
            // With no listener attached, the ad is still built but never delivered.
            if (listener != null) {
                Bundle extraInfo = com.velvovik.adapters.applovin.core.AppLovinCommon.createExtraInfo(adInfo);
                listener.onNativeAdLoaded(ad, extraInfo);
            }
            return;
        }
        // Registers a floor-priced load on the bridge that matches the ad unit id, then either
        // reuses the bridge's existing loader or creates and starts a new one; each failure path
        // reports no fill through the listener.
        case 15: {
            final AdData data = (AdData) this.first;
            BaseAdAdapter adapter = (BaseAdAdapter) this.second;
            AdapterAdListener listener = (AdapterAdListener) this.third;
            Map adUnitData = data.getAdUnitData();
            // The lookup key is String.valueOf of the adUnitId entry, so a missing map or a
            // missing entry looks up the key "null".
            com.velvovik.adapters.ironsource.core.IronSourceBridge bridge = (com.velvovik.adapters.ironsource.core.IronSourceBridge) com.velvovik.adapters.ironsource.core.AdapterUtils.adapterMap
                    .get(String.valueOf(adUnitData != null ? adUnitData.get("adUnitId") : null));

            if (bridge != null) {
                // The lock guards the pending queue and the bridge fields read below; each return
                // path from here unlocks it once, before it calls listeners or the loader.
                bridge.lock.lock();
                int limit;
                if (com.velvovik.adapters.AdapterUtils.isBannerFormat(bridge.formatType)) {
                    limit = 1;
                } else {
                    limit = 2;
                }
                // Drops the oldest entries until one slot is free, so after the add below the
                // queue holds at most one pending banner load or two of any other format; for
                // example, two queued non-banner loads drop to one, and the new request brings the
                // count back to two.
                while (bridge.pendingQueue.size() >= limit) {
                    com.velvovik.adapters.ironsource.core.PendingAd removedAd = (com.velvovik.adapters.ironsource.core.PendingAd) bridge.pendingQueue.removeFirst();
                    removedAd.listener = null;
                    if (com.velvovik.internal.services.Logger2.isDebugMode()) {
                        com.velvovik.internal.services.Logger2.log(2, removedAd, "(D) Removed with timeout");
                    }
                }
                // An already applied core ad fails the request with code 3 without queuing it.
                if (bridge.coreApplied) {
                    bridge.lock.unlock();

                    com.velvovik.internal.services.Logger2.log(6, bridge, "Invalid load state. Skip load with ad already applied");
                    listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, 3, AdError2.DEFAULT.describe());
                    return;
                }
                // A load error stored on the bridge is replayed to each new request with its own
                // code and text.
                AdError2 loadError = bridge.loadError;
                if (loadError != null) {
                    bridge.lock.unlock();

                    listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, loadError.code, loadError.describe());
                    return;
                }
                // The floor price arrives as the instance name; a comma is accepted as decimal separator.
                String instanceName = data.getString("instanceName");
                // Parsing falls back once: "1.50" parses directly, "1,50" fails and is retried as
                // "1.50", and a missing name or text that still fails to parse gives null.
                Double floorPrice;
                if (instanceName != null) {
                    try {
                        floorPrice = Double.parseDouble(instanceName);
                    } catch (Throwable parseError) {
                        try {
                            String replaced = instanceName.replace(',', '.');
                            floorPrice = Double.parseDouble(replaced);
                        } catch (Throwable ignored) {
                            floorPrice = null;
                        }
                    }
                } else {
                    floorPrice = null;
                }
                // Without a floor, the request is refused with code 10 before it joins the queue.
                if (floorPrice == null) {
                    bridge.lock.unlock();
                    com.velvovik.internal.services.Logger2.log(5, bridge, "Skip load with invalid floor: " + instanceName);
                    listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, 10, "Invalid floor: " + instanceName);
                    return;
                }
                // The request is linked to the adapter and queued before the loader check, so it
                // sits in the queue on both paths below.
                com.velvovik.adapters.ironsource.core.PendingAd bid = new com.velvovik.adapters.ironsource.core.PendingAd(bridge.formatType, floorPrice, listener);
                ((com.velvovik.adapters.ironsource.core.AdLoadContext) adapter).setTranslator(bid);
                bridge.pendingQueue.addLast(bid);

                com.velvovik.internal.content.nativead.BaseAdLoader adLoader = bridge.bidAd;
                // A loader already exists for this bridge: if its core ad is ready, the backfill
                // is delivered at once; otherwise the request stays queued and only a debug line
                // is written.
                if (adLoader != null) {
                    com.velvovik.mediation.core.AdRevenueTarget ad = bridge.coreAd;
                    bridge.lock.unlock();
                    if (ad != null) {
                        bridge.onBackfillLoaded(adLoader, ad);
                        return;
                    }
                    if (com.velvovik.internal.services.Logger2.isDebugMode()) {
                        com.velvovik.internal.services.Logger2.log(2, bid, "(D) Wait to load response");
                    }
                    return;
                }
                com.velvovik.internal.content.nativead.BaseAdLoader newLoader;
                // Format 0 is rejected by throwing into the catch below, which reports code 0 with
                // the exception's message; banner formats and format 7 get a banner loader, and
                // every other format gets a screen loader.
                try {
                    int format = bridge.formatType;
                    if (format == 0) {
                        throw new NullPointerException();
                    }
                    String placement = com.velvovik.internal.main.AdsRegistry.lastCasId;
                    if (com.velvovik.adapters.AdapterUtils.isBannerFormat(format) || format == 7) {
                        newLoader = new com.velvovik.internal.content.banner.BannerAdSettings(format, placement);
                    } else {
                        newLoader = new com.velvovik.internal.content.screen.ScreenAdContent(format, placement);
                    }
                } catch (Throwable e) {
                    bridge.lock.unlock();
                    listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, 0, e.getMessage());
                    return;
                }
                // Because the loader is stored before unlocking, later requests on this bridge
                // take the reuse path above instead of starting a second load.
                bridge.bidAd = newLoader;
                bridge.lock.unlock();
                // The banner size, price, source id and callback are all set before loadAd, and
                // the bridge is the callback, so load results are reported to the bridge.
                AdSize2 bannerSize = bridge.sourceBanner;
                if (bannerSize != null) {
                    newLoader.onSignalsRequested(bannerSize);
                }
                newLoader.costPerMille = bridge.costPerMille;
                if (com.velvovik.internal.services.Logger2.isDebugMode()) {
                    com.velvovik.internal.services.Logger2.log(3, bid, "(D) Init and load core ad (size " + bridge.sourceBanner + ")");
                }
                newLoader.setSourceId(33);
                newLoader.setCallback(bridge);
                newLoader.loadAd();
                return;
            }
            // No bridge is registered for this ad unit, so the load fails with code 0.
            if (com.velvovik.internal.services.Logger2.isDebugMode()) {
                String instanceName = data.getString("instanceName");
                Log.v("CAS.AI_C", ConcatHelper.concat("(D) ", String.valueOf(adUnitData != null ? adUnitData.get("adUnit") : null), " load floor ", instanceName, " but adapter not found"));
            }
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, 0, "Invalid state");
            return;
        }
        // The pending request becomes the host's listener before the screen is shown. Any
        // throwable from either call is logged when the level check passes and is reported as a
        // show failure with code 0.
        case 16: {
            com.velvovik.mediation.core.AdShowListener2 host = (com.velvovik.mediation.core.AdShowListener2) this.first;
            com.velvovik.adapters.ironsource.core.PendingAd pending = (com.velvovik.adapters.ironsource.core.PendingAd) this.second;
            AdapterAdInteractionListener interListener = (AdapterAdInteractionListener) this.third;

            try {
                host.setListener(pending);
                host.showScreen(pending);
            } catch (Throwable err) {
                if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.v(pending, 6)) {
                    com.velvovik.internal.services.Logger2.log(6, pending, ConcatHelper.concatWith(host.getSourceName() + ": Show screen failed", ' ').append(Log.getStackTraceString(err)).toString());
                }
                interListener.onAdShowFailed(0, err.getMessage());
            }
            return;
        }
        // The dialog is checked again when the task runs; only if it is still showing are the
        // close image enabled and the dialog set as the root's click handler, and otherwise
        // nothing changes.
        case 17: {
            com.velvovik.internal.content.nativead.NativeTemplateDialog dialog = (com.velvovik.internal.content.nativead.NativeTemplateDialog) this.first;
            ImageView closeImage = (ImageView) this.second;
            LinearLayout root = (LinearLayout) this.third;

            if (dialog.isShowing()) {
                closeImage.setEnabled(true);
                root.setOnClickListener((View.OnClickListener) dialog);
            }
            return;
        }
        // Both slots must hold the concrete content and adapter types for these casts to succeed.
        // The request is tracked and a loader selected before the callback is set and loadAd
        // starts.
        case 18: {
            com.velvovik.mediation.api.LoaderCallback contentListener = (com.velvovik.mediation.api.LoaderCallback) this.first;
            com.velvovik.mediation.core.MediationAdapter host = (com.velvovik.mediation.core.MediationAdapter) this.second;
            com.velvovik.internal.content.nativead.BaseAdLoader loader = (com.velvovik.internal.content.nativead.BaseAdLoader) this.third;

            com.velvovik.internal.content.AbstractAdContent content = (com.velvovik.internal.content.AbstractAdContent) contentListener;
            MainAdAdapter main = (MainAdAdapter) host;
            content.trackLoadRequest(main);
            content.selectLoader(main);
            loader.setCallback(contentListener);
            loader.loadAd();
            return;
        }
        // Starts signal collection for a bid: the bid callback and the start time are set on the
        // loader before the host collects signals into it.
        case 19: {
            com.velvovik.internal.content.nativead.BaseAdLoader loader = (com.velvovik.internal.content.nativead.BaseAdLoader) this.first;
            com.velvovik.mediation.core.MediationAdapter host = (com.velvovik.mediation.core.MediationAdapter) this.second;
            com.velvovik.internal.bidding.BaseBidRequest bidRequest = (com.velvovik.internal.bidding.BaseBidRequest) this.third;

            loader.setBidCallback(bidRequest);
            loader.startTime = System.currentTimeMillis();
            if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.v(loader, 3)) {
                com.velvovik.internal.services.Logger2.log(3, loader, new StringBuilder("Collect signals [").append(loader.unitId).append("; ")
                        .append(com.velvovik.sdk.base.CASExecutors.isMainThread() ? "UI" : "BG").append(']').toString());
            }
            try {
                host.collectSignals(loader);
                // If the weak reference still yields the bid request after collectSignals returns,
                // the loader is cancelled and posted to the main handler with a delay of
                // signal_timeout seconds in milliseconds; for example, 5 becomes 5000.
                Reference bidRef = (WeakReference) loader.bidHolder.target;
                if ((com.velvovik.internal.bidding.BaseBidRequest) (bidRef != null ? bidRef.get() : null) != null) {
                    int timeoutMillis = host.getConfig$com_velvovik_sdk_android_release().getParameterInt(3, "signal_timeout") * 1000;
                    loader.cancel();
                    com.velvovik.sdk.base.CASExecutors.mainHandler.postJob(timeoutMillis, loader);
                }
            } catch (ActivityNotFoundException err) {
                com.velvovik.adapters.AdapterUtils.reportError(0, "Required context (Activity) not found", loader);
            } catch (Throwable err) {
                loader.reportError(new com.velvovik.internal.content.ContentError("Collect signals exception", err));
            }
            return;
        }
        case 20: {
            com.velvovik.internal.content.AbstractAdContent content = (com.velvovik.internal.content.AbstractAdContent) this.first;
            com.velvovik.mediation.core.AdRevenueTarget target = (com.velvovik.mediation.core.AdRevenueTarget) this.second;
            AdError2 error = (AdError2) this.third;
            content.onAdShowFailed(target, error);
            return;
        }
        // Applies a plugin init request: merges its extras and app tag into logger state,
        // initializes the logger, merges consent options, sets test mode, then attaches the
        // listener to the adapter for the manager id and restarts that adapter's init.
        case 21: {
            UnityInitRequest initRequest = (UnityInitRequest) this.first;
            com.velvovik.internal.mediation.ActivityContext activityContext = (com.velvovik.internal.mediation.ActivityContext) this.second;
            Context context = (Context) this.third;

            com.velvovik.internal.services.Logger2 logger = com.velvovik.internal.services.Logger2.instance;
            String adapterKey = (String) activityContext.managerId;

            HashMap extras = (HashMap) initRequest.extras;
            if (!extras.isEmpty()) {
                for (Map.Entry extra : (Set<Map.Entry>) extras.entrySet()) {
                    com.velvovik.internal.services.Logger2.extras.put(extra.getKey(), extra.getValue());
                }
            }
            // The tag joins the id and suffix with an underscore and is cut to its first 25
            // characters; for example, id "game" with suffix "beta" gives "game_beta", and a null
            // suffix leaves the id alone.
            String appTag = (String) initRequest.gameId;
            if (appTag != null) {
                String tagSuffix = (String) initRequest.gameSuffix;
                if (tagSuffix != null) {
                    appTag = appTag + '_' + tagSuffix;
                }
                com.velvovik.internal.services.Logger2.appTag = appTag;
                com.velvovik.internal.services.Logger2.appTag = kotlin.text.StringsKt.take(appTag, 25);
            }
            logger.initialize(context);

            com.velvovik.internal.consent.ConsentManager consentManager = com.velvovik.internal.services.Logger2.consentManager;
            ConsentFlowOptions oldOptions = consentManager.flowOptions;
            // New consent options are merged only into existing flow options and are ignored when
            // none exist. Turning off auto present drops the existing options altogether;
            // otherwise a non-null result, activity and policy URL replace the old ones, while
            // showOnce and forced are always overwritten.
            if (oldOptions != null) {
                ConsentFlowOptions newOptions = (ConsentFlowOptions) initRequest.consentOptions;
                if (newOptions != null) {
                    if (!newOptions.autoPresent) {
                        com.velvovik.internal.services.Logger2.log(3, consentManager, "Auto present disabled");
                        consentManager.flowOptions = null;
                    } else {
                        ConsentResult result = newOptions.result;
                        if (result != null) {
                            oldOptions.result = result;
                        }
                        Activity newActivity = newOptions.activity;
                        if (newActivity != null) {
                            oldOptions.activity = newActivity;
                        }
                        String url = newOptions.policyUrl;
                        if (url != null) {
                            oldOptions.policyUrl = url;
                        }
                        oldOptions.showOnce = newOptions.showOnce;
                        oldOptions.forced = newOptions.forced;
                    }
                }
            }
            // Test mode is switched on for the manager id "demo" even when the request does not
            // ask for it.
            com.velvovik.internal.services.Logger2.setTestMode(initRequest.testMode || adapterKey.equals("demo"));

            MainAdAdapter adapter = com.velvovik.internal.main.AdsRegistry.getOrCreate(adapterKey);
            adapter.activityContext = activityContext;
            com.velvovik.plugin.unity.UnityEventListener listener = (com.velvovik.plugin.unity.UnityEventListener) initRequest.listener;
            if (listener != null) {
                // The listener list is created on first use, and each request that carries a
                // listener appends to it, so repeated init requests accumulate listeners.
                if (adapter.initListeners == null) {
                    adapter.initListeners = new ArrayList();
                }

                ArrayList listeners = adapter.initListeners;
                if (listeners != null) {
                    listeners.add(listener);
                }
            }
            // When the config returns a wrapper for this id, its init is restarted; a null result
            // skips the restart.
            com.velvovik.internal.content.AdapterWrapper wrapper = adapter.getConfig$com_velvovik_sdk_android_release().requestAd(adapterKey, null);
            if (wrapper != null) {
                wrapper.restartInit();
            }
            return;
        }
        // Cases 22 to 28 only unpack the slots into typed locals and forward them to one call
        // each.
        case 22: {
            CancellationToken cancellationToken = (CancellationToken) this.first;
            TaskCompletionSource source = (TaskCompletionSource) this.second;
            Callable callable = (Callable) this.third;
            Task.Companion.a(cancellationToken, source, callable);
            return;
        }
        case 23: {
            CustomTabLoginMethodHandler customTabHandler = (CustomTabLoginMethodHandler) this.first;
            LoginClient.Request request = (LoginClient.Request) this.second;
            Bundle extras = (Bundle) this.third;
            CustomTabLoginMethodHandler.a(customTabHandler, request, extras);
            return;
        }
        case 24: {
            NativeAppLoginMethodHandler appLoginHandler = (NativeAppLoginMethodHandler) this.first;
            LoginClient.Request request = (LoginClient.Request) this.second;
            Bundle extras = (Bundle) this.third;
            NativeAppLoginMethodHandler.a(appLoginHandler, request, extras);
            return;
        }
        case 25: {
            Pm pm = (Pm) this.first;
            Oj requestId = (Oj) this.second;
            Map headers = (Map) this.third;
            Pm.a(pm, requestId, headers);
            return;
        }
        case 26: {
            com.inmobi.media.n1 instance = (com.inmobi.media.n1) this.first;
            Pm state = (Pm) this.second;
            InMobiAdRequestStatus status = (InMobiAdRequestStatus) this.third;
            Pm.a(instance, state, status);
            return;
        }
        case 27: {
            Z3 parent = (Z3) this.first;
            ViewGroup container = (ViewGroup) this.second;
            Jq owner = (Jq) this.third;
            Z3.a(parent, container, owner);
            return;
        }
        case 28: {
            InMobiUnifiedIdInterface unifiedIdInterface = (InMobiUnifiedIdInterface) this.first;
            JSONObject response = (JSONObject) this.second;
            Error error = (Error) this.third;
            com.inmobi.media.an.b(unifiedIdInterface, response, error);
            return;
        }
        // Every kind above 28, and any negative kind, ends up here.
        default:
            com.inmobi.media.el.a((com.inmobi.media.hl) this.first, (ImageView) this.second, (ImageLoadRequest) this.third);
            return;
        }
    }
}
