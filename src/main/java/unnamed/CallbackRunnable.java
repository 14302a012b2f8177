/*
 * Packs an opcode and up to three arguments into one Runnable, so a callback can be queued now and
 * run later on whatever thread executes it. The constructor fixes the opcode, either a constant or
 * the caller's value, and sets the three slots. run() switches on the opcode, casts the slots to
 * the types that case expects and calls one target. Targets include ad-mediation show and load
 * callbacks, transport event scheduling, emoji font loading and subscriber dispatch. Each case
 * reads the slots in its own layout, so an opcode must be paired with the constructor that fills
 * the slots in that layout.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Pair;
import android.widget.ImageView;

import com.android.billingclient.api.BillingClient;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter;
import com.solrivia.mobile.ResponseData;
import com.solrivia.mobile.interstitialads.InterstitialAd;
import com.solrivia.mobile.interstitialads.InterstitialAdBase;
import com.solrivia.mobile.rewardedads.RewardedAd;
import com.bytedance.sdk.openadsdk.api.PAGRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.ironsource.adapters.inmobi.InMobiAdapter;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.ironsource.adapters.pangle.banner.PangleBannerAdapter;
import com.ironsource.adapters.pangle.banner.PangleBannerListener;
import com.ironsource.adapters.pangle.interstitial.PangleInterstitialAdapter;
import com.ironsource.adapters.pangle.rewarded.PangleRewardedAdapter;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import org.chromium.net.impl.JavaUploadDataSinkBase;
import org.chromium.net.impl.JavaUrlRequestUtils;

public final class CallbackRunnable implements Runnable {
    /**
     * The three slots hold untyped arguments whose meaning depends on opcode; a slot holding the
     * wrong type for its opcode fails with ClassCastException only when run() executes.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Cases 0 to 28 each have a branch; any other value, including negatives, falls through to the
     * default branch.
     */
    public final int opcode;

    /**
     * Always sets opcode 23, whose branch reads the map, context and callback back from the three
     * slots in this order.
     */
    public CallbackRunnable(MintegralMediationAdapter adapter, Map map, Context context, InitializationCompleteCallback callback) {
        opcode = 23;
        this.firstArg = map;
        this.secondArg = context;
        this.thirdArg = callback;
    }

    /**
     * Stores the listener first, the string second and the response array third, the layout that
     * cases 4 and 5 read back.
     */
    public CallbackRunnable(SolriviaMediationAdapter adapter, MaxAdapterListener listener, ResponseData[] responseDataArray, String str, int opcode) {
        this.opcode = opcode;
        this.firstArg = listener;
        this.thirdArg = responseDataArray;
        this.secondArg = str;
    }

    /**
     * The request goes into firstArg and the string into secondArg, the reverse of the parameter
     * order; cases 26 to 28 rely on this layout.
     */
    public CallbackRunnable(String str, PAGRequest request, Object obj, int opcode) {
        this.opcode = opcode;
        this.secondArg = str;
        this.firstArg = request;
        this.thirdArg = obj;
    }

    /**
     * Stores the parameters in the order first, string, fourth; case 24 passes them on in the
     * order firstArg, thirdArg, secondArg.
     */
    public CallbackRunnable(Object obj, String str, int opcode, Object obj2) {
        this.opcode = opcode;
        this.firstArg = obj;
        this.thirdArg = obj2;
        this.secondArg = str;
    }

    /**
     * Always sets opcode 8; case 8 reads the runtime, context and payload from the three slots.
     */
    public CallbackRunnable(TransportRuntime transportRuntime, TransportContext transportContext, EventFactory eventFactory, EncodedPayload encodedPayload) {
        this.opcode = 8;
        this.firstArg = transportRuntime;
        this.secondArg = transportContext;
        this.thirdArg = encodedPayload;
    }

    /**
     * General form that stores the slots exactly as given, for opcodes whose branch reads them in
     * parameter order.
     */
    public CallbackRunnable(int opcode, Object firstArg, Object secondArg, Object thirdArg) {
        this.opcode = opcode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                AnalyticsClient.b((Sdk.SDKError.Reason) this.firstArg, (String) this.secondArg, (com.vungle.ads.internal.util.t) this.thirdArg);
                return;
            case 1: {
                AppLovinAdServiceImpl service = (AppLovinAdServiceImpl) this.firstArg;
                AppLovinAdLoadListener listener = (AppLovinAdLoadListener) this.secondArg;
                AppLovinAdServiceImpl.f(service, (AppLovinAd) this.thirdArg, listener);
                return;
            }
            case 2:
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) this.firstArg, (AppLovinError) this.secondArg, (AppLovinAdLoadListener) this.thirdArg);
                return;
            case 3: {
                SolriviaMediationAdapter adapter = (SolriviaMediationAdapter) this.firstArg;
                MaxAdapterResponseParameters parameters = (MaxAdapterResponseParameters) this.secondArg;
                MaxInterstitialAdapterListener listener = (MaxInterstitialAdapterListener) this.thirdArg;
                // A null placement id is looked up under the literal key "<default>", so the map
                // is never queried with a null key.
                String thirdPartyAdPlacementId = parameters.getThirdPartyAdPlacementId();
                if (thirdPartyAdPlacementId == null) {
                    thirdPartyAdPlacementId = "<default>";
                }
                InterstitialAdBase responseData = (InterstitialAd) adapter.interstitialAdsById.get(thirdPartyAdPlacementId);
                // With no ad cached for the placement, or with adapter.destroyed set, the listener gets
                // AD_NOT_READY and show() is never called.
                if (responseData == null || adapter.destroyed) {
                    listener.onInterstitialAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
                    return;
                }
                // All four handlers are attached before show() is called, and one DisplayListener
                // class serves displayed, clicked and closed events, each with its own int.
                responseData.setOnDisplayed(new DisplayListener(listener, 1));
                responseData.setOnFailed(new FailureListener(adapter, listener, 1));
                responseData.setOnClicked(new DisplayListener(listener, 2));
                responseData.setOnClosed(new DisplayListener(listener, 0));
                responseData.show();
                return;
            }
            case 4: {
                MaxRewardedAdapterListener maxRewardedAdapterListener = (MaxRewardedAdapterListener) this.firstArg;
                ResponseData[] responses = (ResponseData[]) this.thirdArg;
                String str = (String) this.secondArg;
                // Only responses[0] goes into the bundle, together with the string; an empty array
                // throws ArrayIndexOutOfBoundsException here.
                maxRewardedAdapterListener.onRewardedAdLoaded(SolriviaMediationAdapter.createBundle(responses[0], str));
                return;
            }
            case 5: {
                MaxInterstitialAdapterListener maxInterstitialAdapterListener = (MaxInterstitialAdapterListener) this.firstArg;
                ResponseData[] responses = (ResponseData[]) this.thirdArg;
                String str = (String) this.secondArg;
                // Same as case 4, but it reports an interstitial load to the interstitial
                // listener.
                maxInterstitialAdapterListener.onInterstitialAdLoaded(SolriviaMediationAdapter.createBundle(responses[0], str));
                return;
            }
            case 6: {
                SolriviaMediationAdapter solriviaMediationAdapter = (SolriviaMediationAdapter) this.firstArg;
                MaxAdapterResponseParameters maxAdapterResponseParameters = (MaxAdapterResponseParameters) this.secondArg;
                MaxRewardedAdapterListener rewardedListener = (MaxRewardedAdapterListener) this.thirdArg;
                // Follows the same steps as case 3, but looks in the rewarded map and reports
                // failure through onRewardedAdDisplayFailed.
                String thirdPartyAdPlacementId = maxAdapterResponseParameters.getThirdPartyAdPlacementId();
                if (thirdPartyAdPlacementId == null) {
                    thirdPartyAdPlacementId = "<default>";
                }
                RewardedAd rewardedAd = (RewardedAd) solriviaMediationAdapter.rewardedAdsById.get(thirdPartyAdPlacementId);
                if (rewardedAd == null || solriviaMediationAdapter.destroyed) {
                    rewardedListener.onRewardedAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
                    return;
                }
                rewardedAd.setOnDisplayed(new RewardListener(rewardedListener, 0));
                rewardedAd.setOnFailed(new RewardFailureListener(solriviaMediationAdapter, rewardedListener, 0));
                rewardedAd.setOnClicked(new RewardListener(rewardedListener, 1));
                rewardedAd.setOnClosed(new RewardListener(rewardedListener, 2));
                // Unlike the other handlers, the rewarded handler is built from the adapter and
                // the listener, not from the listener and an int.
                rewardedAd.setOnRewarded(new RewardListener(solriviaMediationAdapter, rewardedListener));
                rewardedAd.show();
                return;
            }
            case 7:
                ConfigGetParameterHandler.a((BiConsumer) this.firstArg, (String) this.secondArg, (ConfigContainer) this.thirdArg);
                return;
            case 8: {
                TransportRuntime runtime = (TransportRuntime) this.firstArg;
                TransportContext transportContext = (TransportContext) this.secondArg;
                String backendName = transportContext.backendName;
                EncodedPayload encodedPayload = (EncodedPayload) this.thirdArg;
                // This null check sits outside the try, so a null runtime throws
                // NullPointerException out of run() rather than being logged.
                runtime.getClass();
                Logger logger = TransportRuntime.logger;
                // The lookup, prepare and submit steps are inside the try, so an exception from
                // any of them is logged as a warning instead of reaching the thread that runs
                // this.
                try {
                    TransportBackend backend = runtime.backends.find(backendName);
                    // With no backend registered under the name, a warning is logged and the event
                    // is dropped without being sent.
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", backendName);
                        logger.warning(format);
                        new IllegalArgumentException(format);
                        return;
                    }
                    // The backend prepares the payload, and a SendTask carrying it is submitted to
                    // the runtime's executor; run() returns without waiting for the send.
                    runtime.executor.submit(new SendTask(1, runtime, transportContext, ((TransportFactory) backend).prepare(encodedPayload)));
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    return;
                }
            }
            case 9: {
                EmojiInitializer emojiInitializer = (EmojiInitializer) this.firstArg;
                ErrorReporter errorReporter = (ErrorReporter) this.secondArg;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.thirdArg;
                try {
                    // A null config means no provider was found; the RuntimeException thrown below
                    // is caught by the same handler as any load error.
                    FontProviderConfig config = FontProviderLoader.load(emojiInitializer.source);
                    if (config != null) {
                        ResultHandler resultHandler = (ResultHandler) config.loader;
                        // The executor is assigned while holding resultHandler.lock, so code that
                        // reads it under the same lock sees the new value.
                        synchronized (resultHandler.lock) {
                            resultHandler.executor = threadPoolExecutor;
                        }
                        // The loader starts with a wrapper around the error reporter and the pool,
                        // so later results or failures can reach both.
                        config.loader.start(new FontCallbackWrapper(errorReporter, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable throwable) {
                    // Every failure, including a missing provider, is reported and the pool is
                    // shut down; on success this branch leaves the pool running.
                    errorReporter.onFailed(throwable);
                    threadPoolExecutor.shutdown();
                    return;
                }
            }
            case 10:
                EnhancedIntentService.a((EnhancedIntentService) this.firstArg, (Intent) this.secondArg, (TaskCompletionSource) this.thirdArg);
                return;
            case 11:
                ImageViewUtils.e((com.applovin.impl.sdk.l) this.firstArg, (Bitmap) this.secondArg, (ImageView) this.thirdArg);
                return;
            case 12:
                InAppPurchaseAutoLogger.a((BillingClient) this.firstArg, (InAppPurchaseUtils.BillingClientVersion) this.secondArg, (Context) this.thirdArg);
                return;
            case 13:
                InMobiAdapter.a((Context) this.firstArg, (String) this.secondArg, (InMobiAdapter) this.thirdArg);
                return;
            case 14:
                JavaUploadDataSinkBase.d((JavaUploadDataSinkBase) this.firstArg, (String) this.secondArg, (JavaUrlRequestUtils.CheckedRunnable) this.thirdArg);
                return;
            case 15:
                MaxAdViewImpl.l((MaxAdViewImpl) this.firstArg, (com.applovin.impl.mediation.ads.a.a_2) this.secondArg, (com.applovin.impl.i) this.thirdArg);
                return;
            case 16:
                MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b) this.firstArg, (com.applovin.impl.g3) this.secondArg, (MaxAd) this.thirdArg);
                return;
            case 17:
                MaxFullscreenAdImpl.b.a((MaxFullscreenAdImpl.b) this.firstArg, (String) this.secondArg, (MaxError) this.thirdArg);
                return;
            case 18: {
                Dispatcher dispatcher = (Dispatcher) this.firstArg;
                Request request = (Request) this.secondArg;
                Subscriber subscriber = (Subscriber) this.thirdArg;
                ComponentHolder componentHolder = dispatcher.holder;
                // The request's items replace builder.items; when the list is empty, first and
                // current keep their earlier values.
                Collection2 items = request.items();
                Builder builder = componentHolder.builder;
                Environment environment = componentHolder.environment;
                environment.getClass();
                builder.getClass();
                builder.items = Iterables.from(items);
                if (!items.isEmpty()) {
                    builder.first = (Subscriber) items.get(0);
                    // getClass() here throws NullPointerException for a null subscriber, but only
                    // when items is non-empty.
                    subscriber.getClass();
                    builder.current = subscriber;
                }
                // The selection is computed only while none is stored, so later runs keep the
                // first selected subscriber even after items change.
                if (((Subscriber) builder.selected) == null) {
                    builder.selected = Builder.select(environment, (Iterables) builder.items, (Subscriber) builder.first, (ProducerWrapper) builder.producer);
                }
                // After items and selection are set, the builder is brought up to date with the
                // environment's current state.
                builder.update(((Platform) environment).currentState());
                return;
            }
            case 19: {
                // Mirrors case 18 step for step, using the second family of types and
                // select2/update2.
                Dispatcher2 dispatcher = (Dispatcher2) this.firstArg;
                Request request = (Request) this.secondArg;
                Subscriber2 subscriber = (Subscriber2) this.thirdArg;
                ComponentHolder2 componentHolder = dispatcher.holder;
                Collection2 items = request.items();
                Builder builder = componentHolder.builder;
                Environment2 environment = componentHolder.environment;
                environment.getClass();
                builder.getClass();
                builder.items = Iterables.from(items);
                if (!items.isEmpty()) {
                    builder.first = (Subscriber2) items.get(0);
                    subscriber.getClass();
                    builder.current = subscriber;
                }
                if (((Subscriber2) builder.selected) == null) {
                    builder.selected = Builder.select2(environment, (Iterables) builder.items, (Subscriber2) builder.first, (ProducerWrapper2) builder.producer);
                }
                builder.update2(((Platform2) environment).currentState());
                return;
            }
            case 20: {
                Event event = (Event) this.firstArg;
                Object obj = this.secondArg;
                Callback4 callback = (Callback4) this.thirdArg;
                ((Publisher) obj).publish(event.first, event.second, callback);
                return;
            }
            case 21: {
                Message2 message = (Message2) this.firstArg;
                Router router = (Router) this.secondArg;
                Callback4 callback = (Callback4) this.thirdArg;
                // Same shape as case 20, but the message's two parts go to a router.
                router.route(message.first, message.second, callback);
                return;
            }
            case 22: {
                Connection connection = (Connection) this.firstArg;
                Pair pair = (Pair) this.secondArg;
                Callback4 callback = (Callback4) this.thirdArg;
                ((ComponentHolder2) ((Registry) connection.registry).holder).publish((Integer) pair.first, (Subscriber2) pair.second, callback);
                return;
            }
            case 23:
                // The context is read twice: once for init and once for the Initializer with code
                // 25 that wraps the completion callback.
                MintegralMediationAdapter.f.init((Map) this.firstArg, (Context) this.secondArg, new Initializer(25, (Context) this.secondArg, (InitializationCompleteCallback) this.thirdArg));
                return;
            case 24:
                O0.a((O0) this.firstArg, (PluginErrorDetails) this.thirdArg, (String) this.secondArg);
                return;
            case 25:
                PangleAdapter.a((Context) this.firstArg, (PAGConfig) this.secondArg, (PangleAdapter) this.thirdArg);
                return;
            case 26:
                // The request is in firstArg and the string in secondArg, matching the constructor
                // with a PAGRequest parameter, but the string is passed first.
                PangleBannerAdapter.a((String) this.secondArg, (PAGBannerRequest) this.firstArg, (PangleBannerListener) this.thirdArg);
                return;
            case 27:
                PangleInterstitialAdapter.b((String) this.secondArg, (PAGInterstitialRequest) this.firstArg, (PangleInterstitialAdapter) this.thirdArg);
                return;
            case 28:
                PangleRewardedAdapter.a((String) this.secondArg, (PAGRewardedRequest) this.firstArg, (PangleRewardedAdapter) this.thirdArg);
                return;
            // Handles every opcode without its own case, so an out-of-range value runs Unity
            // initialization-error handling with whatever the slots hold.
            default:
                SdkProperties.a((IUnityAdsInitializationListener) this.firstArg, (UnityAds.UnityAdsInitializationError) this.thirdArg, (String) this.secondArg);
                return;
        }
    }
}
