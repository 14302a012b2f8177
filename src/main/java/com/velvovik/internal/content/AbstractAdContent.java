/*
 * Base for one ad placement object that loads an ad through the mediation layer, holds the loaded
 * ad and relays the network's callbacks to subclasses on the main thread. load() records format
 * and banner-size usage in preferences, picks a network unit in selectLoader() and hands itself to
 * a per-format LoadQueue of the tag's MainAdAdapter. Results return through handleLoadedAd(),
 * which may first run a second content load for a bid, and handleLoadError(), which either falls
 * back to another unit or schedules an automatic retry with a growing delay. The loading/loaded
 * flags, the single pending loadTask and adInstance are shared state. Each path cancels an old
 * loadTask before storing a new one, so at most one retry or loaded-callback job is pending.
 */
package com.velvovik.internal.content;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.AdapterUtils;
import com.velvovik.adapters.solrivia.MainThreadTask;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.bidding.BaseBidRequest;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.content.screen.RewardedAd2;
import com.velvovik.internal.content.screen.ScreenAd;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.internal.main.AdsRegistry;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.main.MediationConfig;
import com.velvovik.internal.main.MediationManager;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.BlankAdapter;
import com.velvovik.internal.services.AdErrorEvent;
import com.velvovik.internal.services.Logger2;
import com.velvovik.internal.services.TrackingEvent;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.api.LoaderCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.sdk.AdViewListener;
import com.velvovik.sdk.base.CASExecutors;
import com.velvovik.sdk.base.HandlerJob;
import com.moloco.sdk.internal.publisher.i0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.AdError2;
import unnamed.AdSize2;
import unnamed.DispatchRunnable2;
import unnamed.DispatchTask;
import kotlin.jvm.internal.Intrinsics;
import unnamed.FallbackLoadTask;

/**
 * Acts as the LoaderCallback for load outcomes and as the AdCallback for the loaded ad's
 * lifecycle. Subclasses supply onAdRequest, onAdFailedToLoad, onAdShowFailed, onAdReady and
 * onAdShow.
 */
public abstract class AbstractAdContent implements LoaderCallback, AdCallback {

    /**
     * Automatic retries scheduled so far. It multiplies the retry delay and caps retries at 51.
     * handleLoadError resets it to 0 on error codes 1 and 7.
     */
    public int retryCount;
    /**
     * The single request object reused for every load of this instance. Selection, fallback and
     * destroy all reset its adapter, adapter2, unitId and adMarkup fields in place.
     */
    public final BaseAdLoader adRequest;
    /**
     * Network loader reported through setCurrentAdapter. It is destroyed and dropped on any
     * failure except code 8, and dropped on success.
     */
    public AdLoadListener2 currentAdapter;
    /**
     * Set by load() and cleared by handleLoadError() or a non-bid handleLoadedAd(). While it or
     * loaded is true, load() returns at once.
     */
    public boolean loading;
    public boolean loaded;
    /**
     * Starts true only for banner formats when AdConfig.userConsent is not 5. While true, failures
     * schedule retries and expired ads reload.
     */
    public boolean autoLoadEnabled;

    /**
     * Ad currently held. isLoaded() reports true only when this is set, not expired and the
     * cooldown is below 1.
     */
    public AdRevenueTarget adInstance;
    /**
     * True until selectLoader() finds the mediation initialized. While true, trackLoadRequest()
     * sends nothing, and every load() records usage and selects a loader again.
     */
    public boolean notInitialized;
    /**
     * Tracking wrapper built by setAdInstance() for the current ad. Click, dismiss and show-error
     * handling use it, and each skips its tracking while it is null.
     */
    public CasContentAd eventListener;
    /**
     * The one pending delayed job, either a RetryTask or an AdLoadedTask. Every writer cancels the
     * previous job first.
     */
    public HandlerJob loadTask;
    public AdViewListener mainHandler;
    @Nullable
    public Context context;

    /**
     * How the current ad load was started, reported to analytics as "load_mode".
     * <ul>
     * <li>0 - reported as "M".
     * <li>1 - automatic load, reported as "A".
     * <li>2 - reported as "R".
     * <li>3 - repeated load after a failed network unit, reported as "I".
     * <li>5 - load requested from the onAdFailedToLoad() callback, which is rejected.
     * </ul>
     */
    public int loadMode;

    /**
     * Starts uninitialized, so the first load() always runs usage recording and loader selection.
     */
    public AbstractAdContent(@NonNull Context context, BaseAdLoader adRequest) {
        this.context = context;
        this.adRequest = adRequest;
        notInitialized = true;

        int ordinal = adRequest.format;
        autoLoadEnabled = AdapterUtils.isBannerFormat(ordinal)
                && AdConfig.INSTANCE.userConsent != 5;
    }

    /**
     * The retry delay grows linearly as reload_delay_sec × 1000 × retryCount, with a default of 6
     * s when the tag has no adapter or config. Example with the default on the third retry: 6 ×
     * 1000 × 3 = 18000 ms. The check runs before the increment, so retries stop after retryCount
     * reaches 51, the last one waiting 306000 ms.
     */
    public final void scheduleAutoLoad() {
        if (retryCount <= 50 && !loaded) {
            retryCount++;
            int reloadDelaySec = 6;
            MediationAdapter mainLoader = AdsRegistry.find(adRequest.adTag);
            if (mainLoader != null) {
                ParameterStore config = mainLoader.getConfig$com_velvovik_sdk_android_release();
                if (config != null) {
                    reloadDelaySec = config.getParameterInt(6, "reload_delay_sec");
                }
            }
            int delayMls = reloadDelaySec * 1000 * retryCount;
            if (!loaded) {
                Logger2.log(3, this, "Wait of automatic load ad after " + delayMls + " ms");
                // Replaces any pending job, so repeated failures never stack several retries.
                if (loadTask != null) loadTask.cancel();
                // The job holds this instance only through a WeakReference, so a pending retry
                // alone does not keep it reachable.
                RetryTask retryTask = new RetryTask(new WeakReference(this));
                loadTask = CASExecutors.backgroundHandler.postJob(delayMls, retryTask);
            }
        }
    }

    /**
     * Entry point for loading. It rejects overlapping loads, validates the tag and application
     * context, reselects a loader when needed and hands off to the LoadQueue for this format.
     * adType is a format value and also becomes request.format.
     */
    public void load(int adType) {
        int format = AdapterUtils.getFormatOrdinal(adType);

        // A call while a load is in flight, or after an ad has been loaded, does nothing until
        // those flags are cleared.
        if (loading || loaded) {
            Logger2.log(3, this, "Loading Ad in progress, please wait for the load response");
            return;
        }
        BaseAdLoader request = adRequest;
        // An empty tag is reported through handleLoadError with code 10 before loading is set.
        if (request.adTag.length() == 0) {
            handleLoadError(request, new AdError2(10,
                    "The CAS ID cannot be empty. You can use `BuildConfig.APPLICATION_ID` to set CAS ID for your application or `CAS.TEST_ID` to test integration."));
            return;
        }
        // Cancels any scheduled retry, because this load supersedes it.
        HandlerJob loadTask = this.loadTask;
        if (loadTask != null) loadTask.cancel();
        this.loadTask = null;
        loading = true;

        // A change of format clears the chosen adapter, so the check below forces selectLoader()
        // to run again.
        if (request.format != adType) {
            request.adapter = null;
            request.unitId = "";
            request.format = adType;
        }
        // Logger2 is initialized from the stored context only on the first call. The context is
        // dropped right after, so later calls skip this.
        if (notInitialized && context != null) Logger2.INSTANCE.initialize(context);
        context = null;

        Logger2 logger = Logger2.INSTANCE;
        // Without an application context no network can load, so the load fails immediately.
        if (Logger2.contextService.application == null) {
            handleLoadError(request, new AdError2("Application context not found"));
            return;
        }
        MainAdAdapter mainAdAdapter = AdsRegistry.getOrCreate(request.adTag);
        LoadQueue[] allLoaders = mainAdAdapter.loadQueues;
        // Usage is recorded and a loader chosen on every call until mediation is initialized, and
        // afterwards only when no adapter is set.
        if (notInitialized || request.adapter == null) {
            // For banners, the size mode and adaptive or inline kind are merged as bit flags into
            // "using_banner_size", and the format into "using_ad_formats", per tag key.
            if (AdapterUtils.isBannerFormat(adType) &&
                    request instanceof BannerSource) {
                SharedPreferences preferences = Logger2.getPreferences();
                BannerSource bannerSource = (BannerSource) request;
                try {
                    String key = i0.C(((BaseContentAd) bannerSource).adTag);
                    int saved = preferences.getInt("using_banner_size".concat(key), 0);
                    int savedFormats = preferences.getInt("using_ad_formats".concat(key), 0);

                    AdSize2 bannerSize = ((BannerAdSettings) bannerSource).adSize;
                    int sizeMode = ((BannerAdSettings) bannerSource).sizeMode;
                    int sizeBit;
                    // Maps size mode 0→1, 1→2, 2→4, 3→16, and any other value to 0. An adaptive
                    // size adds 8; otherwise an inline size adds 0x20.
                    switch (sizeMode) {
                        case 0:
                            sizeBit = 1;
                            break;

                        case 1:
                            sizeBit = 2;
                            break;

                        case 2:
                            sizeBit = 4;
                            break;

                        case 3:
                            sizeBit = 16;
                            break;

                        default:
                            sizeBit = 0;
                            break;
                    }
                    if (bannerSize.isAdaptive()) {
                        sizeBit |= 8;
                    } else if (bannerSize.isInline()) {
                        sizeBit |= 0x20;
                    }
                    // Size mode 2 is recorded as format flag 32; every other mode as 1.
                    int sizeFormats = ((BannerAdSettings) bannerSource).sizeMode == 2 ? 32 : 1;

                    // Preferences are written only when a bit is new. Example: saved = 1, mode 1
                    // and not adaptive gives sizeBit 2. Since 1 & 2 ≠ 2, the value 3 is stored,
                    // and the "adsremotelasttime" entry for the key is removed.
                    if ((saved & sizeBit) != sizeBit || (savedFormats & sizeFormats) != sizeFormats) {
                        int currentSize = sizeBit | saved;
                        SharedPreferences.Editor editor = preferences.edit()
                                .putInt("using_banner_size".concat(key), currentSize)
                                .putInt("using_ad_formats".concat(key), sizeFormats | savedFormats);
                        editor.remove("adsremotelasttime".concat(key));
                        r1.N(editor, preferences, key);
                        editor.apply();

                        Logger2.log(2, logger, "Update banner usage " + currentSize);
                    }
                } catch (AssertionError e) {
                    throw e;
                } catch (Throwable e) {
                    AdapterUtils.reportThrowable("Save banner size usage ", e, logger, 6);
                }
            } else {
                SharedPreferences preferences = Logger2.getPreferences();
                // Other formats OR their format flag into "using_ad_formats" and write only when
                // that bit was missing.
                int format2 = AdapterUtils.getFormatFlag(adType);

                String adTag = request.adTag;
                try {
                    String key = i0.C(adTag);
                    int savedFormats = preferences.getInt("using_ad_formats".concat(key), 0);
                    if ((savedFormats & format2) != format2) {
                        savedFormats |= format2;
                        SharedPreferences.Editor editor = preferences.edit()
                                .putInt("using_ad_formats".concat(key), savedFormats);
                        editor.remove("adsremotelasttime".concat(key));
                        r1.N(editor, preferences, key);
                        editor.apply();

                        Logger2.log(2, logger, "Update format usage " + savedFormats);
                    }
                } catch (AssertionError e) {
                    throw e;
                } catch (Throwable e) {
                    AdapterUtils.reportThrowable("Save used formats ", e, logger, 6);
                }
            }
            // Runs only after usage is saved, so a first-time selection sees the recorded format.
            selectLoader(mainAdAdapter);
        }
        // Only a warning: the load still queues, and selectLoader has already fallen back to the
        // Main unit.
        if (mainAdAdapter.initializer == null) {
            Logger2.log(5, logger, "Ad load was called before CAS SDK initialization started");
        }

        LoadQueue loader;
        // Queues are created lazily per format ordinal on the tag's MainAdAdapter. All content
        // objects with the same tag and format share one queue.
        loader = allLoaders[format];
        if (loader == null) {
            loader = new LoadQueue();
            allLoaders[format] = loader;
        }
        // From here the queue drives the load and reports back through handleLoadedAd or
        // handleLoadError.
        loader.load(this, mainAdAdapter);
    }

    /**
     * Sends the request event only after initialization. Rewarded content is reported as format 6.
     * A loadMode outside 0–3, such as 5, adds no "load_mode" key. The event runs on the calling
     * thread.
     */
    public final void trackLoadRequest(MainAdAdapter adapter) {
        if (!notInitialized) {
            int format = this instanceof RewardedAd2 ? 6 : adRequest.format;
            TrackingEvent requestEvent = adapter.manager.eventFactory.createEvent(0);
            if (requestEvent != null) {
                requestEvent.setFormat(format);
                JsonBuilder eventData = requestEvent.data;
                switch (loadMode) {
                    case 0:
                        eventData.key("load_mode");
                        eventData.stringValue("M");
                        break;

                    case 1:
                        eventData.key("load_mode");
                        eventData.stringValue("A");
                        break;

                    case 2:
                        eventData.key("load_mode");
                        eventData.stringValue("R");
                        break;

                    case 3:
                        eventData.key("load_mode");
                        eventData.stringValue("I");
                        break;
                }
                requestEvent.run();
            }
        }
    }

    /**
     * The placement is stored first in every case. A value of 100 characters or more only logs an
     * error and skips the info log.
     */
    public final void setPlacement(String placement) {
        adRequest.setParameter(placement, "cas_placement");
        if (placement != null && placement.length() >= 100) {
            Logger2.log(6, this, "Placement name exceeds the maximum allowed length of 100 characters: " + placement);
            return;
        }
        Logger2.log(3, this, "Set placement: " + placement);
    }

    /**
     * Detaches this instance from loading and from its ad.
     */
    public void destroyAdInstance() {
        Logger2.log(3, this, "Destroy ad instance");
        // Autoload is disabled and any pending task is cancelled first, so nothing reloads or
        // calls back while the instance is torn down.
        setAutoLoadEnabled(false);
        if (loadTask != null) loadTask.cancel();
        loadTask = null;
        // Removing the callback keeps late loader results from reaching this destroyed instance.
        adRequest.setCallback(null);
        adRequest.unitId = "";
        adRequest.adapter = null;

        AdRevenueTarget adTarget = adInstance;
        // The ad leaves Logger2's registry before clearAdInstance posts its teardown callback.
        if (adTarget != null) Logger2.adRegistry.remove(adTarget);
        clearAdInstance(false);
    }

    /**
     * Drops the current adapter and ad. For a held ad it posts AdCallbackTask mode 2 on the main
     * thread; with no ad nothing is posted.
     */
    public void clearAdInstance(boolean isExpired) {
        currentAdapter = null;
        AdRevenueTarget target = adInstance;
        if (target != null) {
            adInstance = null;
            CASExecutors.runOnMain(new AdCallbackTask(this, target, 2));
        }
    }

    /**
     * Any failure from the network's destroy is logged, except AssertionError, so callers
     * continue.
     */
    public void destroyAd(@NonNull AdRevenueTarget ad) {
        try {
            ad.destroy();
        } catch (AssertionError e) {
            throw e;
        } catch (Throwable e) {
            Logger2.log(6, this, "On Destroy ad " + Log.getStackTraceString(e));
        }
    }

    @Override
    public final void setCurrentAdapter(@NonNull BaseAdLoader loader, AdLoadListener2 adapter2) {
        currentAdapter = adapter2;
    }

    @Override
    public final void handleLoadError(@NonNull AdRequestSource loader, @NonNull AdError2 error) {
        int problem = 0;
        Logger2.log(5, this, "Failed: " + error);
        loading = false;

        int code = error.code;
        // On code 8 the current network loader is kept alive; every other code destroys and
        // forgets it.
        if (code != 8) {
            AdLoadListener2 currentAdapter = this.currentAdapter;
            // destroy failed ad
            try {
                AdRevenueTarget adRevenueTarget = currentAdapter instanceof AdRevenueTarget ? (AdRevenueTarget) currentAdapter : null;
                if (adRevenueTarget != null) {
                    adRevenueTarget.destroy();
                }
            } catch (AssertionError e) {
                throw e;
            } catch (Throwable th) {
                Logger2.log(6, this, "On Destroy ad " + Log.getStackTraceString(th));
            }
            this.currentAdapter = null;
        }

        // Any pending retry or loaded callback is dropped, because this failure decides what runs
        // next.
        if (loadTask != null) loadTask.cancel();
        loadTask = null;

        // Requires every loader passed here to be a BaseContentAd, since the cast below has no
        // check.
        BaseContentAd contentAd = (BaseContentAd) loader;
        MainAdAdapter mainAdapter = AdsRegistry.find(contentAd.adTag);
        BaseAdLoader request = adRequest;
        if (mainAdapter != null) {
            TrackingEvent requestEvent = mainAdapter.manager.eventFactory.createEvent(1);
            if (requestEvent != null) {
                JsonBuilder eventData = requestEvent.data;
                requestEvent.setFormat(request.format);
                eventData.key("error_code");
                eventData.intValue(code);
                // The event reports error_code, the request's elapsed time as latency, and
                // load_mode using the same mapping as trackLoadRequest. It is posted to the
                // background.
                long latency = request.getElapsedTime();
                eventData.key("latency");
                eventData.intValue(latency);
                switch (loadMode) {
                    case 0:
                        eventData.key("load_mode");
                        eventData.stringValue("M");
                        break;

                    case 1:
                        eventData.key("load_mode");
                        eventData.stringValue("A");
                        break;

                    case 2:
                        eventData.key("load_mode");
                        eventData.stringValue("R");
                        break;

                    case 3:
                        eventData.key("load_mode");
                        eventData.stringValue("I");
                        break;
                }
                CASExecutors.runOnBackground(requestEvent);
            }
        }

        switch (code) {
            case 1:
            // Codes 1 and 7 restart the retry backoff at its shortest delay.
            case 7:
                retryCount = 0;
                break;

            case 2:
            case 6: {
                // try the next network unit of the failed loader
                BaseAdLoader advert = loader instanceof BaseAdLoader ? (BaseAdLoader) loader : null;
                // The shared request's selection is cleared before FallbackLoadTask is posted, so
                // the fallback starts from an empty choice.
                AdUnitConfig networkAdapter = advert != null ? advert.adapter : null;
                if (networkAdapter != null) {
                    request.adapter = null;
                    request.adapter2 = null;
                    request.adMarkup = null;
                    CASExecutors.backgroundHandler.post(
                            new FallbackLoadTask(networkAdapter, mainAdapter, request.format, error, this));
                    return;
                }
                break;
            }

            case 8:
            case 9:
                break;

            case 10:
                // Code 10 from a source whose name contains "Core" is classed as problem 4.
                // Otherwise no problem is recorded.
                problem = StringsKt.contains(contentAd.getSourceName(), "Core", false) ? 4 : 0;
                break;

            default:
                // Other codes become problem 8 when bid markup was being loaded, or 16 when the
                // error is a ContentError, like those raised by handleLoadedAd.
                if (((BaseAdLoader) loader).adMarkup != null) {
                    problem = 8;
                } else if (error instanceof ContentError) {
                    problem = 16;
                }
                break;
        }

        // Example: code 10 from a "Core" source whose loader has a unit gives problem 4. An
        // AdErrorEvent is posted, the request is cleared and the load is reposted with loadMode 3,
        // reported as "I".
        if (problem != 0) {
            BaseAdLoader advert = loader instanceof BaseAdLoader ? (BaseAdLoader) loader : null;
            AdUnitConfig networkAdapter = advert != null ? advert.adapter : null;
            if (networkAdapter != null) {
                AdErrorEvent event = new AdErrorEvent(problem,
                        ((BaseAdLoader) loader).adTag,
                        request.format, networkAdapter, error);
                CASExecutors.runOnBackground(event);

                request.adapter = null;
                request.adapter2 = null;
                request.adMarkup = null;
                loadMode = 3;
                CASExecutors.backgroundHandler.post(new MainThreadTask(this, 19));
                return;
            }
        }
        // The retry is scheduled before the failure is forwarded, so a listener that reacts to it
        // sees a pending job.
        if (autoLoadEnabled) {
            scheduleAutoLoad();
        }
        // The queue learns of the failure first; the listener callback (mode 12) follows on the
        // main thread.
        notifyLoadFailure(error);
        CASExecutors.runOnMain(new DispatchRunnable2(12, this, error));
    }

    /**
     * A BiddingAd result is not final. Its bid fills a copy of the loader (source, unit, CPM,
     * response markup) and loads the content again with this as callback, so the real ad returns
     * here. Any other ad marks the load done and delivers it after the reload cooldown.
     */
    public final void handleLoadedAd(@NonNull AdRequestSource loader2, @NonNull AdRevenueTarget ad) {
        if (loadTask != null) loadTask.cancel();

        if (ad instanceof BiddingAd) {
            if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.v(this, 2)) {
                Logger2.log(2, this, ad.getSourceName() + ": Loaded bid, init load ad content");
            }
            BaseAdLoader successLoader = (BaseAdLoader) loader2;
            // Copies this request's settings into the winning loader before it is cloned, so the
            // content load inherits them.
            successLoader.copyConfigFrom(adRequest);

            BiddingAd bid = (BiddingAd) ad;
            BaseAdLoader nextLoader = bid instanceof BaseBidRequest ?
                    ((BaseBidRequest) bid).adLoader.copy() :
                    successLoader.copy();
            nextLoader.setSourceId(bid.getSourceId());
            nextLoader.unitId = bid.getUnitId();
            nextLoader.costPerMille = bid.getCostPerMille();
            nextLoader.adMarkup = bid.getBidResponse();
            nextLoader.setCallback(this);

            try {
                bid.loadContent(nextLoader, 0.0, 33);
            } catch (Throwable t) {
                // A throw from loadContent becomes a ContentError failure. In handleLoadError's
                // default branch it counts as problem 8, because adMarkup is now set.
                handleLoadError(nextLoader, new ContentError("Load ad content", t));
            }
            return;
        }
        currentAdapter = null;
        loaded = true;
        loading = false;
        // With a null error the queue treats the load as a success.
        notifyLoadFailure(null);

        int delay = getReloadCooldown();

        if (delay > 0)
            Logger2.log(3, this, "Wait of loaded callback after " + delay + " ms");
        // The loaded callback waits out the cooldown on the main handler. It is stored in
        // loadTask, so destroy or disabling autoload can still cancel it.
        loadTask = CASExecutors.mainHandler.postJob(delay, new AdLoadedTask(new WeakReference(this), ad));
    }

    /**
     * Example: an unexpired ad with cooldown 0 returns true; the same ad with cooldown 1 or more
     * returns false.
     */
    public boolean isLoaded() {
        AdRevenueTarget ad = adInstance;
        boolean ready = ad != null && !ad.isExpired();
        int cooldown = getReloadCooldown();
        Logger2.log(3, this, "Check is loaded: " + ready + ", cooldown: " + cooldown);
        return ready && cooldown < 1;
    }

    /**
     * Makes this instance the ad's listener. Rewarded content switches the request format to 6. A
     * new tracking wrapper captures the current loadMode.
     */
    public final void setAdInstance(@NonNull AdRevenueTarget ad) {
        adInstance = ad;
        ad.setListener(this);
        if (this instanceof RewardedAd2) {
            ((ScreenAdContent) ((ScreenAd) this).adRequest).format = 6;
        }
        eventListener = new CasContentAd(ad, adRequest, loadMode);
    }

    /**
     * A repeated value does nothing. Disabling cancels the pending job; enabling with no ad starts
     * an automatic load in mode 1.
     */
    public final void setAutoLoadEnabled(boolean value) {
        if (autoLoadEnabled == value) return;
        autoLoadEnabled = value;

        if (!value) {
            if (loadTask != null) loadTask.cancel();
            loadTask = null;
        }
        Logger2.log(3, this, "Set autoload enabled: " + value);

        if (value && adInstance == null) {
            loadAdWithDelay(1);
        }
    }

    /**
     * Starts a load in the given mode unless the mode is 5. When the cooldown exceeds 60000 ms,
     * autoload waits cooldown − 60000 ms; example: 150000 gives a 90000 ms wait. Without autoload
     * it reports error 11 and logs (150000 − 60000) / 60000 = 1 minute by integer division.
     * Otherwise MainThreadTask 19 is posted to the background.
     */
    public void loadAdWithDelay(int mode) {
        // Mode 5 marks a call from inside onAdFailedToLoad(). The call is refused, and loadMode
        // stays 5.
        if (loadMode == 5) {
            Logger2.log(6, this, "Loading a new ad directly from the onAdFailedToLoad() callback is not supported. Please implement controlled retry logic to prevent continuous failed ad requests, especially in cases of poor or limited network connectivity.");
            return;
        }
        loadMode = mode;

        int cooldown = getReloadCooldown();
        if (cooldown > 60000) {
            if (autoLoadEnabled) {
                int delay = cooldown - 60000;
                if (loaded) return;

                Logger2.log(3, this, "Wait of automatic load ad after " + delay + " ms");
                if (loadTask != null) loadTask.cancel();
                RetryTask retryTask = new RetryTask(new WeakReference(this));
                loadTask = CASExecutors.backgroundHandler.postJob(delay, retryTask);
            } else {
                Logger2.log(3, this, "Load ad will be available in " + ((cooldown - 60000) / 60000) + " minutes");
                AdError2 adError = new AdError2(11, null);
                CASExecutors.runOnMain(new DispatchRunnable2(12, this, adError));
            }
        } else {
            Logger2.log(3, this, "Load ad instance [Mode " + mode + "]");
            MainThreadTask initAdLoader = new MainThreadTask(this, 19);
            CASExecutors.backgroundHandler.post(initAdLoader);
        }
    }

    /**
     * Before mediation is initialized, the Main unit is used. After that, the first cached "Core"
     * unit of the format is chosen. Units whose adapter is a BlankAdapter are skipped via skipUnit
     * and the loop tries again, so the loop ends only when skipUnit changes the first cached unit.
     * Without core units, findDirectLoader or the Main unit is used.
     */
    public void selectLoader(@NonNull MainAdAdapter mediation) {
        boolean initialized = mediation.isInitialized();
        notInitialized = !initialized;
        if (!initialized) {
            Logger2.log(3, this, "Ads has not been initialized yet");

            BaseAdLoader request = adRequest;
            request.adapter = AdsRegistry.MAIN_UNIT;
            request.adapter2 = mediation;
            request.unitId = "Main";
            return;
        }
        while (true) {
            MediationManager mediationManager = mediation.manager;
            int format = adRequest.format;
            AdUnitConfig selectedNetworkUnit = null;
            // The per-format unit list is read and lazily built under the manager's lock, so
            // concurrent callers build it once and share it.
            synchronized (mediationManager.lock) {
                ArrayList units = mediationManager.formatUnits[AdapterUtils.getFormatOrdinal(format)];
                if (units != null) {
                    selectedNetworkUnit = (AdUnitConfig) CollectionsKt.firstOrNull(units);
                } else {
                    // collect the enabled core units of this format once
                    ArrayList coreUnits = new ArrayList<>();
                    mediationManager.formatUnits[AdapterUtils.getFormatOrdinal(format)] = coreUnits;
                    MediationConfig config = mediationManager.config;
                    float[] weights = config.weights[AdapterUtils.getFormatOrdinal(format)];
                    if (weights != null && weights.length != 0) {
                        int index = 0;
                        for (float weight : weights) {
                            int next = index + 1;
                            if (weight > 0.0F) {
                                // getOrNull tolerates a weights array longer than the units array.
                                AdUnitConfig unit = (AdUnitConfig) ArraysKt.getOrNull(mediationManager.config.units, index);
                                if (unit != null && StringsKt.contains(unit.label, "Core", false)) {
                                    coreUnits.add(unit);
                                }
                            }
                            index = next;
                        }
                        selectedNetworkUnit = (AdUnitConfig) CollectionsKt.firstOrNull(coreUnits);
                    }
                }
            }
            if (selectedNetworkUnit == null) {
                // load directly by self network adapter
                AdUnitConfig directNetwork = findDirectLoader(mediation.manager.config);
                BaseAdLoader request = adRequest;
                if (directNetwork != null) {
                    request.adapter = directNetwork;
                    request.adapter2 = (MediationAdapter) directNetwork.network.getLoader(true);
                    Logger2.log(2, this, "Select direct " + directNetwork.network.name + " loader");
                    return;
                }
                request.adapter = AdsRegistry.MAIN_UNIT;
                request.adapter2 = mediation;
                request.unitId = "Main";
                return;
            }
            MediationAdapter network = (MediationAdapter) selectedNetworkUnit.network.getLoader(true);

            // an empty loader means the network adapter is not integrated,
            // so the unit is skipped and the next one is checked
            if (network != BlankAdapter.INSTANCE) {
                Logger2.log(3, this, "Select core " + selectedNetworkUnit.network.name + " loader");

                String adTag = adRequest.adTag;
                AdsRegistry.lastCasId = adTag;

                BaseAdLoader request = adRequest;
                request.adapter = selectedNetworkUnit;
                request.adapter2 = network;
                request.unitId = "";
                // Marks this format as in use on the chosen network's config.
                network.getConfig$com_velvovik_sdk_android_release().setFlag(adRequest.format, true);
                return;
            }
            Logger2.log(5, this, "Ads configuration requires integration of " + selectedNetworkUnit.network.name
                    + " adapter version " + selectedNetworkUnit.network.version
                    + ". Please contact your account manager for support.");
            mediation.manager.skipUnit(adRequest.format, selectedNetworkUnit);
        }
    }

    /**
     * The base implementation offers no direct network, so selection falls back to the Main unit
     * unless a subclass overrides it.
     */
    @Nullable
    public AdUnitConfig findDirectLoader(@NonNull MediationConfig config) {
        return null;
    }

    public abstract void onAdRequest(@NonNull CasContentAd wrapper);

    /**
     * Passes the load outcome to the request's queue: an error on failure, null on success.
     */
    public void notifyLoadFailure(@Nullable AdError2 error) {
        BaseAdLoader contentAd = adRequest;
        contentAd.continueLoadQueue(this, error);
    }

    public abstract void onAdFailedToLoad(AdError2 error);

    @Override
    public void onAdEvent(@NonNull AdRevenueTarget ad) {
        CasContentAd casContent = eventListener;
        if (casContent != null) {
            casContent.onShown(ad, this);
        }
    }

    @Override
    public void onBackfillLoaded(@NonNull AdRequestSource parent, @NonNull AdRevenueTarget backfillAd) {
        if (backfillAd instanceof BiddingAd) {
            handleLoadedAd(parent, backfillAd);
            return;
        }
        AdRevenueTarget liveAd = adInstance;
        if (liveAd != null && backfillAd.getCostPerMille() < 0.0 && liveAd.getCostPerMille() > 0.0) {
            if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.v(this, 3)) {
                Logger2.log(3, this, backfillAd.getSourceName() + ": Skip back fill ad as live ad is applied");
            }
            handleLoadedAd(parent, liveAd);
            return;
        }
        if (!Intrinsics.areEqual(adInstance, backfillAd)) {
            clearAdInstance(false);
            setAdInstance(backfillAd);
        }
        handleLoadedAd(parent, backfillAd);
    }

    /**
     * Only the held ad counts, and only when no load is running. With autoload it reloads in mode
     * 1; otherwise the listener gets AdError2.EXPIRED through callback mode 12.
     */
    public final void onAdExpired(@NonNull AdRevenueTarget nativeAd) {
        if (Intrinsics.areEqual(adInstance, nativeAd)) {
            if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.v(this, 5)) {
                Logger2.log(5, this, nativeAd.getSourceName() + ": Ad Expired");
            }
            if (!loading) {
                clearAdInstance(true);
                if (autoLoadEnabled) {
                    loadAdWithDelay(1);
                } else {
                    AdError2 adError = AdError2.EXPIRED;
                    CASExecutors.runOnMain(new DispatchRunnable2(12, this, adError));
                }
            }
        }
    }

    @Override
    public final void onAdClick(@NonNull AdRevenueTarget ad) {
        CasContentAd contentEvent = eventListener;
        if (contentEvent != null) {
            if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.v(this, 3)) {
                Logger2.log(3, this, ad.getSourceName() + ": Click");
            }
            // The click event (type 4) is sent once per wrapper, since checkAndSetFlag(8) guards
            // it. The click callback (mode 0) is posted every time, even with no wrapper.
            if (!contentEvent.checkAndSetFlag(8)) {
                TrackingEvent eventTracker = contentEvent.mainAdapter.eventFactory.createEvent(4);
                if (eventTracker != null) {
                    eventTracker.attach(contentEvent, null);
                    CASExecutors.runOnBackground(eventTracker);
                }
            }
        }
        CASExecutors.runOnMain(new AdCallbackTask(this, ad, 0));
    }

    public abstract void onAdShowFailed(@NonNull AdRevenueTarget ad, @NonNull AdError2 error);

    @Override
    public void onAdShown(@NonNull AdRevenueTarget ad) {
    }

    @Override
    public void onAdClosed(@NonNull AdRevenueTarget ad) {
    }

    public abstract void onAdReady(@NonNull AdRevenueTarget ad);

    public abstract void onAdShow(@NonNull AdRevenueTarget ad);

    @Override
    public final void notifyAdShown(@NonNull AdRevenueTarget ad) {
        CASExecutors.runOnMain(new AdCallbackTask(this, ad, 1));
    }

    /**
     * Milliseconds to wait before a new load or loaded callback. isLoaded, handleLoadedAd and
     * loadAdWithDelay all read it, and subclasses may override it.
     */
    public int getReloadCooldown() {
        return Logger2.getCooldown();
    }

    @Override
    @Nullable
    public final Activity getActivity(@NonNull AdRevenueTarget ad) {
        Activity activity = Logger2.contextService.getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            onAdShowError(new AdError2(13, null), ad);
            return null;
        }
        return activity;
    }

    @Override
    public final void onAdDismissed(@NonNull AdRevenueTarget ad) {
        CasContentAd contentEvent = eventListener;
        if (contentEvent != null && contentEvent.handleBidChange(ad, this)) {
            if ((contentEvent.loadFlags & 1) != 1) {
                onAdEvent(ad);
            }
            CASExecutors.runOnMain(new DispatchRunnable2(13, this, contentEvent));
        }
        // Networks report the close here; a screen ad handles it after the impression.
        if (this instanceof ScreenAd) CASExecutors.runOnMain(() -> ((ScreenAd) this).onAdClosed2(ad));
    }

    @Override
    public final void onAdShowError(@NonNull AdError2 error, @NonNull AdRevenueTarget ad) {
        CasContentAd contentEvent = eventListener;
        if (contentEvent != null) {
            contentEvent.loadFlags = 19;

            if (error.code == 0) {
                CASExecutors.runOnBackground(new AdErrorEvent(128, contentEvent.casId, error, contentEvent.format,
                        contentEvent.sourceInfo.networkId, contentEvent.sourceName, 64));
            }
        }
        CASExecutors.runOnMain(new DispatchTask(20, this, ad, error));
    }

    @Override
    @NonNull
    public final ContextService getContextService() {
        return Logger2.contextService;
    }

    @Override
    public final int getFormat() {
        return adRequest.format;
    }

    @Override
    public final String getPlacement() {
        return adRequest.getPlacement();
    }

    @Override
    @NonNull
    public String getLogTag() {
        return AdapterUtils.getFormatName(adRequest.format);
    }

    @Override
    @Nullable
    public String getAdUnitId() {
        return null;
    }
}
