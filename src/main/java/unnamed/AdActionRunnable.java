/*
 * Defers one call from many unrelated ad, analytics and billing code paths behind a single
 * Runnable, so it can be handed to anything that runs a Runnable. A constructor captures a
 * receiver, up to three arguments and an integer kind. When run, the switch on that kind casts the
 * fields back to the types that kind expects and makes the matching call. Most kinds forward
 * straight to a static or instance helper. Kinds 1 and 2 create, register and load a full-screen
 * ad, and kinds 22 and 23 turn a loaded ad into a view or wrapper and report success or failure.
 * The fields are final, so running the same instance again repeats the same call.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdkUtils;
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter;
import com.solrivia.mobile.ResponseData;
import com.solrivia.mobile.bannerads.BannerView;
import com.solrivia.mobile.interstitialads.InterstitialAd;
import com.solrivia.mobile.rewardedads.RewardedAd;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.ump.FormError;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.Ae;
import com.ironsource.Fa;
import com.ironsource.Ge;
import com.ironsource.Ge$b;
import com.ironsource.L2;
import com.ironsource.W0;
import com.ironsource.Xc;
import com.ironsource.Za;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.mbridge.msdk.config.component.load.LoadCpt;
import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.ysocorp.ysonetwork.YNManager;
import com.ysocorp.ysonetwork.enums.YNEnumPlacementType;

import io.appmetrica.analytics.impl.I0;
import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdActionRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own case, and any other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Either the object the call is made on or the first argument of a static helper. It is cast
     * to the type its kind expects, so a kind paired with the wrong receiver throws
     * ClassCastException when run.
     */
    public final Object receiver;
    /**
     * These are positional slots, and the numbering does not fix the call order: several cases
     * pass arg3 before arg1 and arg2.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Builds kind 0, the banner-loaded callback. The adapter parameter is not stored. resultHolder
     * is kept as the array rather than its element, so whatever is written to slot 0 before run
     * executes is what gets reported.
     */
    public AdActionRunnable(SolriviaMediationAdapter adapter,
                            MaxAdViewAdapterListener listener,
                            BannerView bannerView,
                            ResponseData[] resultHolder,
                            String placementId) {
        this.kind = 0;
        this.receiver = listener;
        this.arg1 = bannerView;
        this.arg2 = resultHolder;
        this.arg3 = placementId;
    }

    /**
     * Builds kind 22. The listener becomes the receiver, and target, source and adContext fill
     * arg1 to arg3 in order.
     */
    public AdActionRunnable(com.velvovik.mediation.core.AdRevenueTarget target,
                            com.velvovik.internal.content.banner.BannerAdSettings source,
                            com.velvovik.adapters.applovin.core.WrappedAdListener adContext,
                            MaxAdViewAdapterListener listener) {
        this.kind = 22;
        this.arg1 = target;
        this.arg2 = source;
        this.arg3 = adContext;
        this.receiver = listener;
    }

    /**
     * General form. The two overloads below differ only in where the String parameter sits, and
     * each stores that String in arg3. Callers holding a string in either position therefore land
     * it in the same field that run reads as a String.
     */
    public AdActionRunnable(Object receiver, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public AdActionRunnable(Object receiver, Object arg1, String arg3, Object arg2, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
    }

    public AdActionRunnable(Object receiver, String arg3, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Builds kind 4. The URL goes to arg3, which run passes as the first argument of the image
     * helper.
     */
    public AdActionRunnable(String imageUrl,
                            com.applovin.impl.sdk.l listener,
                            ImageView imageView,
                            Uri imageUri) {
        this.kind = 4;
        this.arg3 = imageUrl;
        this.receiver = listener;
        this.arg1 = imageView;
        this.arg2 = imageUri;
    }

    // Each kind forwards the captured arguments to one deferred call.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final MaxAdViewAdapterListener listener = (MaxAdViewAdapterListener) this.receiver;
                final BannerView bannerView = (BannerView) this.arg1;
                ResponseData[] resultHolder = (ResponseData[]) this.arg2;
                String placementId = (String) this.arg3;
                // resultHolder[0] is read only at this point, so the slot must be filled before
                // this runnable executes. If the slot is still unfilled, null is passed to
                // createBundle.
                listener.onAdViewAdLoaded(bannerView,
                        SolriviaMediationAdapter.createBundle(resultHolder[0], placementId));
                return;
            }
            case 1: {
                SolriviaMediationAdapter adapter = (SolriviaMediationAdapter) this.receiver;
                final MaxInterstitialAdapterListener listener = (MaxInterstitialAdapterListener) this.arg1;
                MaxAdapterResponseParameters params = (MaxAdapterResponseParameters) this.arg2;
                Activity activity = (Activity) this.arg3;
                // A destroyed adapter rejects the load: an event is sent and the listener receives
                // the destroyed error. No ad object is created or stored in that case.
                if (adapter.destroyed) {
                    SolriviaMediationAdapter.sendAdEvent("adapter-load-rejected", "interstitial");
                    listener.onInterstitialAdLoadFailed(SolriviaMediationAdapter.createDestroyedError());
                    return;
                }

                String placementId = params.getThirdPartyAdPlacementId();
                // All loads with no third-party placement id share the "<default>" key and so
                // replace one another. The listeners still receive the raw id, which may be null.
                String placementKey = placementId != null ? placementId : "<default>";
                InterstitialAd ad = (InterstitialAd) adapter.interstitialAdsById.get(placementKey);
                // Only one interstitial is kept per key. An earlier ad under the same key is
                // destroyed and removed before the new one is created.
                if (ad != null) {
                    ad.destroy();
                    adapter.interstitialAdsById.remove(placementKey);
                }

                Context appContext = adapter.getApplicationContext();
                // The activity's application context is used when an activity is given. With a
                // null activity, the adapter's context is used instead.
                Context context = activity != null ? activity.getApplicationContext() : appContext;

                final InterstitialAd finalAd = new InterstitialAd(context);
                // The new ad is stored before load starts, so a later load for the same key finds
                // and destroys it even while it is still loading.
                adapter.interstitialAdsById.put(placementKey, finalAd);

                // The listeners are attached before load is called, so they are in place for any
                // outcome load reports. The trailing int is a variant tag: this case passes 0 to
                // all three listener objects, while the rewarded case passes 1, 1 and 2.
                finalAd.setOnFailed(new FailureListener(adapter, listener, 0));

                // The optimistic load flag is read once here. The listeners and callback all see this
                // value even if the static changes while loading.
                boolean optimisticLoad = SolriviaMediationAdapter.optimisticLoad;
                // This one-element array is shared by the loaded listener and the load callback,
                // giving both a mutable slot for the same response.
                ResponseData[] resultHolder = new ResponseData[1];

                finalAd.setOnLoaded(new LoadedListener(adapter, optimisticLoad, listener, resultHolder, placementId, 0));
                // buildLoadParams receives null as its second argument. The callback receives the
                // ad and its map key along with the listener, the holder and the flag.
                finalAd.load(SolriviaMediationAdapter.buildLoadParams(params, null),
                        new AdLoadCallback2(adapter, listener, resultHolder, optimisticLoad, placementId, finalAd, placementKey, 0));
                return;
            }
            case 2: {
                // Mirrors the interstitial case, using the rewarded map, the rewarded listener and
                // RewardFailureListener. Here the load callback's tag is 2 while the loaded
                // listener's tag is 1.
                SolriviaMediationAdapter adapter = (SolriviaMediationAdapter) this.receiver;
                final MaxRewardedAdapterListener listener = (MaxRewardedAdapterListener) this.arg1;
                MaxAdapterResponseParameters params = (MaxAdapterResponseParameters) this.arg2;
                Activity activity = (Activity) this.arg3;
                if (adapter.destroyed) {
                    SolriviaMediationAdapter.sendAdEvent("adapter-load-rejected", "rewarded");
                    listener.onRewardedAdLoadFailed(SolriviaMediationAdapter.createDestroyedError());
                    return;
                }

                String placementId = params.getThirdPartyAdPlacementId();
                final String placementKey = placementId != null ? placementId : "<default>";
                RewardedAd ad = (RewardedAd) adapter.rewardedAdsById.get(placementKey);
                if (ad != null) {
                    ad.destroy();
                    adapter.rewardedAdsById.remove(placementKey);
                }

                Context appContext = adapter.getApplicationContext();
                Context context = activity != null ? activity.getApplicationContext() : appContext;

                final RewardedAd finalAd = new RewardedAd(context);
                adapter.rewardedAdsById.put(placementKey, finalAd);

                finalAd.setOnFailed(new RewardFailureListener(adapter, listener, 1));

                boolean optimisticLoad = SolriviaMediationAdapter.optimisticLoad;
                ResponseData[] resultHolder = new ResponseData[1];

                finalAd.setOnLoaded(new LoadedListener(adapter, optimisticLoad, listener, resultHolder, placementId, 1));
                finalAd.load(SolriviaMediationAdapter.buildLoadParams(params, null),
                        new AdLoadCallback2(adapter, listener, resultHolder, optimisticLoad, placementId, finalAd, placementKey, 2));
                return;
            }
            case 3:
                // The String in arg3 is passed before arg1 and arg2, which is why the constructors
                // route string arguments into arg3.
                I0.a((I0) this.receiver, (String) this.arg3, (String) this.arg1,
                        (String) this.arg2);
                return;
            case 4:
                ImageViewUtils.b((String) this.arg3, (com.applovin.impl.sdk.l) this.receiver,
                        (ImageView) this.arg1, (Uri) this.arg2);
                return;
            case 5:
                // Kinds 5 and 6 have the same shape for the two billing client wrapper classes:
                // receiver, a Runnable, a product type and a list.
                InAppPurchaseBillingClientWrapperV2V4.c((InAppPurchaseBillingClientWrapperV2V4) this.receiver,
                        (Runnable) this.arg1, (InAppPurchaseUtils.IAPProductType) this.arg2, (List) this.arg3);
                return;
            case 6:
                InAppPurchaseBillingClientWrapperV5V7.b((InAppPurchaseBillingClientWrapperV5V7) this.receiver,
                        (Runnable) this.arg1, (InAppPurchaseUtils.IAPProductType) this.arg2, (List) this.arg3);
                return;
            case 7:
                IronSourceNativeAdAdapter.a((IronSourceNativeAdAdapter) this.receiver,
                        (JSONObject) this.arg1, (NativeAdSmashListener) this.arg2,
                        (String) this.arg3);
                return;
            case 8:
                LevelPlayNativeAd.b((LevelPlayNativeAd) this.receiver,
                        (AdapterNativeAdData) this.arg1, (AdapterNativeAdViewBinder) this.arg2,
                        (AdInfo) this.arg3);
                return;
            case 9:
                // The String arg3 is passed ahead of arg1 and arg2.
                LoadCpt.h((LoadCpt) this.receiver, (String) this.arg3,
                        (com.mbridge.msdk.config.component.load.model.a) this.arg1,
                        (com.mbridge.msdk.config.component.base.b) this.arg2);
                return;
            case 10:
                // Kinds 10 and 11 both call into MaxFullscreenAdImpl. Kind 10 passes the fields in
                // order, while kind 11 puts the String arg3 first.
                MaxFullscreenAdImpl.r((MaxFullscreenAdImpl) this.receiver,
                        (Activity) this.arg1, (Context) this.arg2,
                        (com.applovin.impl.i) this.arg3);
                return;
            case 11:
                MaxFullscreenAdImpl.m((MaxFullscreenAdImpl) this.receiver,
                        (String) this.arg3, (String) this.arg1, (Activity) this.arg2);
                return;
            case 12:
                // arg2 is cast to a boxed Long and passed as is, without unboxing.
                MediationServiceImpl.d((MediationServiceImpl) this.receiver,
                        (com.applovin.impl.g3) this.arg1, (Long) this.arg2,
                        (MaxAdListener) this.arg3);
                return;
            case 13:
                O0.a((O0) this.receiver, (String) this.arg3, (String) this.arg1,
                        (PluginErrorDetails) this.arg2);
                return;
            case 14:
                // Here the receiver field holds a JSONObject and the listener travels in arg1. The
                // call order is receiver, arg3, arg1, arg2.
                ViewOnClickListener.a((JSONObject) this.receiver, (String) this.arg3,
                        (ViewOnClickListener) this.arg1, (String) this.arg2);
                return;
            case 15:
                WeiCpt.i((WeiCpt) this.receiver,
                        (com.mbridge.msdk.config.component.wei.model.a) this.arg1,
                        (ComponentWebView) this.arg2,
                        (com.mbridge.msdk.config.component.base.b) this.arg3);
                return;
            case 16:
                // The receiver field holds the Activity.
                YNManager.e((Activity) this.receiver, (YNManager.YNRequest) this.arg1,
                        (YNEnumPlacementType) this.arg2, (String) this.arg3);
                return;
            case 17: {
                com.applovin.impl.privacy.cmp.a consentFlow = (com.applovin.impl.privacy.cmp.a) this.receiver;
                FormError error = (FormError) this.arg1;
                // The receiver is passed third, after arg2 and arg3, and the FormError is passed
                // fourth.
                com.applovin.impl.privacy.cmp.a
                        .f((com.applovin.impl.m0) this.arg2,
                                (com.applovin.impl.privacy.cmp.a.a_2) this.arg3,
                                consentFlow, error);
                return;
            }
            case 18:
                ((com.zmaticoo.sdk.base.common.b) this.receiver)
                        .a((com.zmaticoo.sdk.base.common.c) this.arg1, null,
                                (String) this.arg3, (String) this.arg2);
                return;
            case 19:
                // Kinds 19 and 20 call two overloads of the same static a, which differ in the
                // types in each slot. The receiver holds a File in 19 and a different type in 20.
                com.vungle.ads.internal.load.c.a((File) this.receiver,
                        (com.vungle.ads.internal.load.c) this.arg1,
                        (com.vungle.ads.internal.downloader.l) this.arg2,
                        (com.vungle.ads.internal.load.i) this.arg3);
                return;
            case 20:
                com.vungle.ads.internal.load.c.a((com.vungle.ads.internal.downloader.l) this.receiver,
                        (com.vungle.ads.internal.load.i) this.arg1,
                        (com.vungle.ads.internal.load.c) this.arg2,
                        (com.vungle.ads.internal.downloader.c) this.arg3);
                return;
            case 21:
                yads.ca.a((yads.q24) this.receiver, (String) this.arg3,
                        (Map) this.arg1, (yads.de4) this.arg2);
                return;
            case 22: {
                // Reports a banner built from an already loaded ad. Any throw while building or
                // reporting is turned into a load failure.
                com.velvovik.mediation.core.AdRevenueTarget target = (com.velvovik.mediation.core.AdRevenueTarget) this.arg1;
                com.velvovik.internal.content.banner.BannerAdSettings source = (com.velvovik.internal.content.banner.BannerAdSettings) this.arg2;
                com.velvovik.adapters.applovin.core.WrappedAdListener adContext = (com.velvovik.adapters.applovin.core.WrappedAdListener) this.arg3;
                MaxAdViewAdapterListener listener = (MaxAdViewAdapterListener) this.receiver;

                try {
                    // The cast to NativeAdView2 happens inside the try, so a target of another
                    // type also ends in the failure path.
                    View adView = ((com.velvovik.mediation.core.NativeAdView2) target).createView(source, adContext);

                    int bannerWidthDp;
                    int bannerHeightDp;
                    ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
                    // Layout sizes are in pixels and are converted to dp only when both are
                    // positive. Android's match and wrap constants are negative and zero means no
                    // size, so those cases fall back to the configured ad size. Example: 960 by
                    // 150 px at density 3 gives 320 by 50 dp.
                    if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
                        bannerWidthDp = AppLovinSdkUtils.pxToDp(adView.getContext(), layoutParams.width);
                        bannerHeightDp = AppLovinSdkUtils.pxToDp(adView.getContext(), layoutParams.height);
                    } else {
                        bannerWidthDp = source.adSize.width;
                        bannerHeightDp = source.adSize.height;
                    }

                    // A hidden or gone view is made visible before it is handed to the listener.
                    if (adView.getVisibility() != View.VISIBLE) {
                        adView.setVisibility(View.VISIBLE);
                    }

                    // Capacity 3 covers width, height and the optional creative id.
                    Bundle extraInfo = new Bundle(3);
                    extraInfo.putInt("ad_width", bannerWidthDp);
                    extraInfo.putInt("ad_height", bannerHeightDp);

                    String creativeId = target.getCreativeId();
                    // The creative_id key is absent when the target returns null.
                    if (creativeId != null) {
                        extraInfo.putString("creative_id", creativeId);
                    }
                    listener.onAdViewAdLoaded(adView, extraInfo);
                } catch (Throwable error) {
                    // The stack-trace message is logged only when this call, given the ad context
                    // and 6, returns true. The failure is reported either way.
                    if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.v(adContext, 6)) {
                        StringBuilder message = ConcatHelper.concatWith(target.getSourceName() + ": Create ad view failed", ' ');
                        message.append(Log.getStackTraceString(error));
                        com.velvovik.internal.services.Logger2.log(6, adContext, message.toString());
                    }
                    MaxAdapterError error2 = MaxAdapterError.INTERNAL_ERROR;
                    // The failure goes to the listener held by the ad context rather than this
                    // runnable's receiver, and it is skipped when that listener is null.
                    MaxAdViewAdapterListener adapterListener = (MaxAdViewAdapterListener) adContext.listener;
                    if (adapterListener != null) {
                        adapterListener.onAdViewAdLoadFailed(error2);
                    }
                    // The target is destroyed only on this failure path.
                    target.destroy();
                }
                return;
            }
            case 23: {
                // Turns a loaded ad into what the mediation callback expects. Banner formats get
                // the wrapper carrying a new view, format 7 gets a GoogleNativeAdMapper, and
                // everything else gets the bare wrapper.
                com.velvovik.adapters.google.core.GoogleRequestTask task = (com.velvovik.adapters.google.core.GoogleRequestTask) this.receiver;
                com.velvovik.mediation.core.AdRequestSource adRequestSource = (com.velvovik.mediation.core.AdRequestSource) this.arg1;
                com.velvovik.adapters.google.wrapper.GoogleAdWrapper wrapper = (com.velvovik.adapters.google.wrapper.GoogleAdWrapper) this.arg2;
                com.velvovik.mediation.core.AdRevenueTarget target = wrapper.ad;
                MediationAdLoadCallback callback = (MediationAdLoadCallback) this.arg3;
                // The debug line is written only when debug mode is on and the guard call with the
                // task and 3 returns true.
                if (com.velvovik.internal.services.Logger2.isDebugMode()
                        && com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.v(task, 3)) {
                    com.velvovik.internal.services.Logger2.log(3, task, target.getSourceName() + ": (D) Loaded ad content");
                }
                try {
                    MediationAdCallback adCallback;
                    // Only this branch creates a view. It is forced visible and stored in
                    // wrapper.view before onSuccess, so the wrapper already holds it when the
                    // callback receives it.
                    if (com.velvovik.adapters.AdapterUtils.isBannerFormat(task.format)) {
                        com.velvovik.mediation.core.NativeAdView2 adView = (com.velvovik.mediation.core.NativeAdView2) target;
                        com.velvovik.internal.content.nativead.BaseAdLoader baseAdLoader = (com.velvovik.internal.content.nativead.BaseAdLoader) adRequestSource;
                        View view = adView.createView((com.velvovik.internal.content.banner.BannerAdSettings) baseAdLoader, wrapper);
                        if (view.getVisibility() != View.VISIBLE) {
                            view.setVisibility(View.VISIBLE);
                        }
                        wrapper.view = view;
                        adCallback = (MediationAdCallback) callback.onSuccess(wrapper);
                    } else if (((com.velvovik.internal.content.nativead.BaseAdLoader) adRequestSource).format == 7) {
                        Application application = com.velvovik.internal.services.Logger2.contextService.application;
                        adCallback = (MediationAdCallback) callback.onSuccess(
                                new com.velvovik.adapters.google.wrapper.GoogleNativeAdMapper(application, wrapper));
                    } else {
                        adCallback = (MediationAdCallback) callback.onSuccess(wrapper);
                    }
                    // Whichever branch ran, the object returned by onSuccess is stored on the
                    // wrapper.
                    wrapper.callback = adCallback;
                } catch (Throwable error) {
                    if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.v(task, 6)) {
                        StringBuilder message = ConcatHelper.concatWith(target.getSourceName() + ": Create ad wrapper failed", ' ');
                        message.append(Log.getStackTraceString(error));
                        com.velvovik.internal.services.Logger2.log(6, task, message.toString());
                    }
                    // Any throw, including a failed cast or view creation, reports INTERNAL_ERROR
                    // to the callback and destroys the target.
                    callback.onFailure(com.velvovik.adapters.google.core.GoogleCore.INTERNAL_ERROR);
                    target.destroy();
                }
                return;
            }
            case 24:
                // The String arg3 is passed ahead of arg1 and arg2.
                com.inmobi.media.ub.a((com.inmobi.media.ub) this.receiver, (String) this.arg3,
                        (String) this.arg1, (String) this.arg2);
                return;
            case 25:
                // The receiver field holds the Context, and the String arg3 is passed second.
                InMobiSdk.a((Context) this.receiver, (String) this.arg3,
                        (JSONObject) this.arg1, (SdkInitializationListener) this.arg2);
                return;
            case 26:
                // arg3 is a boxed Long and is passed last.
                Fa.b((Fa) this.receiver, (L2) this.arg1,
                        (com.ironsource.f3) this.arg2, (Long) this.arg3);
                return;
            case 27:
                Ge.p((Ge) this.receiver, (Context) this.arg1,
                        (Ae) this.arg2, (Ge$b) this.arg3);
                return;
            case 28:
                // The receiver is cast to Xc and handed to the static in Za. The String arg3 is
                // passed before arg2.
                Za.k((Xc) this.receiver, (LevelPlayReward) this.arg1,
                        (String) this.arg3, (W0.a) this.arg2);
                return;
            default:
                ((com.zmaticoo.sdk.flow.components.video.template.style.d) this.receiver)
                        .a((View) this.arg1,
                                (com.zmaticoo.sdk.flow.components.video.template.style.model.b) this.arg2,
                                (com.zmaticoo.sdk.flow.components.video.template.style.model.c) this.arg3);
                return;
        }
    }
}
