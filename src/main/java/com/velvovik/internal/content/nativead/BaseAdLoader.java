/*
 * Loads one ad for one mediation network on behalf of a weakly held LoaderCallback, and moves that
 * format's load queue on when the request ends. loadAd resolves the adapter and unit id and then
 * dispatches a load task to the UI or an IO thread. performLoad asks the adapter for a
 * format-specific task and runs it. Results come back through onAdLoaded or reportError, which
 * detach the callback before handing the result on, or advance the queue when the callback is
 * already gone. In the bidding path the bid request is held weakly in bidHolder and takes signal
 * results in place of load results. The lock-guarded extras map carries parameters, a bid creative
 * id and a loss URL between these steps.
 */
package com.velvovik.internal.content.nativead;

import kotlin.text.StringsKt;
import android.content.ActivityNotFoundException;
import android.util.Log;

import com.velvovik.adapters.AdapterUtils;
import com.velvovik.adapters.solrivia.MainThreadTask;
import com.velvovik.internal.bidding.BaseBidRequest;
import com.velvovik.internal.consent.RequestRunner;
import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.content.BaseContentAd;
import com.velvovik.internal.content.ContentError;
import com.velvovik.internal.content.LoadQueue;
import com.velvovik.internal.content.ParameterStore;
import com.velvovik.internal.content.SettingsParams;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.internal.http.HttpKt;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.main.AdsRegistry;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.BlankAdapter;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.mediation.MultiTaskHolder;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.mediation.api.LoaderCallback;
import com.velvovik.mediation.core.ParameterSource;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;

import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.ContentRequest;
import com.velvovik.mediation.core.FormatRequest;
import com.velvovik.mediation.core.InterstitialCallback;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.mediation.core.LoaderWork;
import com.velvovik.mediation.core.MainThreadLoader;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.sdk.base.CASExecutors;
import com.moloco.sdk.internal.publisher.i0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import unnamed.AdConfig;
import unnamed.AdError2;
import unnamed.AdSize2;
import unnamed.DispatchRunnable2;
import unnamed.DispatchTask;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;

/**
 * Callers wire a loader up with setCallback or setBidCallback before loading, and the getters
 * re-read those weak references at each step, because the ad instance may be collected at any
 * time.
 */
public abstract class BaseAdLoader extends BaseContentAd implements ContentRequest, AdRequestSource, FormatRequest {

    /**
     * Not final: resolveUnitId can switch it to 7 once a native unit id is found, so later loads
     * and copy() see the new value.
     */
    public int format;

    /**
     * target holds a WeakReference to the LoaderCallback, or null, so a loader waiting in a queue
     * does not keep a dropped ad instance alive.
     */
    public final MultiTaskHolder callbackHolder = new MultiTaskHolder(null, 2);
    /**
     * target holds a WeakReference to a pending BaseBidRequest. While one is set, reportError
     * routes failures to it rather than to the load callback.
     */
    public final MultiTaskHolder bidHolder = new MultiTaskHolder(null, 2);

    /**
     * An empty string means no unit id has been resolved yet. checkUnitId fills it in lazily and
     * performLoad refuses to run while it is still empty.
     */
    public String unitId;
    public int priority;
    /**
     * Null means no explicit choice, and isEnabled then falls back to the global default.
     */
    public Boolean enabled;
    public MediationAdapter adapter2;
    public String adMarkup;
    public double costPerMille;

    /**
     * A zero format is rejected by throwing; any other value is stored. The unit id starts empty
     * and the priority starts at 1.
     */
    public BaseAdLoader(int format, String tag) {
        super(tag);
        if (format == 0) throw null;
        this.format = format;
        this.unitId = "";
        this.priority = 1;
    }

    public final boolean isEnabled() {
        Boolean value = enabled;
        if (value != null) return value;
        return AdConfig.instance.defaultEnabled;
    }

    /**
     * When the callback is already gone, the queue is still advanced so the loaders queued behind
     * this one are not left waiting. A null adapter or an unresolved unit id ends the call
     * quietly, because getAdapter and checkUnitId have already reported the error.
     */
    public final void loadAd() {
        final LoaderCallback callback = getCallback();
        if (callback == null) {
            Logger2.log(6, this, "Callback lost due loading process");
            continueLoadQueue(null, null);
            return;
        }

        final MediationAdapter adapter21 = getAdapter();
        if (adapter21 == null || !checkUnitId(adapter21.getConfig$com_velvovik_sdk_android_release()))
            return;

        // A main adapter serving content that is not yet initialized hands the work to a
        // background task instead of loading now.
        if (adapter21 instanceof MainAdAdapter && callback instanceof AbstractAdContent && ((AbstractAdContent) callback).notInitialized) {
            Logger2.log(2, callback, "Restart load process after Main adapter initialized");
            DispatchTask restartTask = new DispatchTask(18, callback, adapter21, this);
            CASExecutors.backgroundHandler.post(restartTask);
            return;
        }
        final MainThreadTask loadTask = new MainThreadTask(this, 17);
        AdapterWrapper config = adapter21.getConfig$com_velvovik_sdk_android_release();

        int fmt = format;
        int formatFlag = AdapterUtils.getFormatFlag(fmt);
        int type = config.adapterType;
        // Some networks load on the UI thread by default unless the settings say otherwise
        boolean backgroundByDefault;
        if (type == 0 || type == 28 || type == 9) {
            backgroundByDefault = fmt == 7;
        } else if (type == 2 || type == 26) {
            backgroundByDefault = AdapterUtils.isBannerFormat(fmt);
        } else {
            backgroundByDefault = type != 74 && type != 10;
        }
        // The int passed with "in_ui_load" is the fallback mask, and the UI thread is used only
        // when the mask contains this format's flag. For example, type 0 with format 7 falls back
        // to mask 0, so loading runs on an IO thread unless the setting includes the flag. Type 74
        // falls back to formatFlag itself, so it loads on the UI thread unless the setting clears
        // that bit.
        if ((config.getParameterInt(backgroundByDefault ? 0 : formatFlag, "in_ui_load") & formatFlag) == formatFlag) {
            CASExecutors.runOnMain(loadTask);
        } else {
            CASExecutors.executeIO(loadTask);
        }
    }

    /**
     * With no live bid request this is a plain loadAd. Otherwise the bid request is re-registered
     * and a signal-collection task is dispatched in place of a content load.
     */
    public final void loadWithBid() {
        WeakReference ref = (WeakReference) bidHolder.target;
        final BaseBidRequest bidRequest = (BaseBidRequest) (ref != null ? ref.get() : null);
        if (bidRequest == null) {
            loadAd();
            return;
        }
        setBidCallback(bidRequest);
        final MediationAdapter adapter21 = getAdapter();
        if (adapter21 == null) return;
        DispatchTask signalsTask = new DispatchTask(19, this, adapter21, bidRequest);
        AdapterWrapper config = adapter21.getConfig$com_velvovik_sdk_android_release();
        // "in_ui_signals" falls back to 1 only for adapter type 10. A stored value of exactly 1
        // sends signal collection to the main thread; any other value posts it to the background
        // handler.
        if (config.getParameterInt(config.adapterType == 10 ? 1 : 0, "in_ui_signals") == 1) {
            CASExecutors.runOnMain(signalsTask);
        } else {
            CASExecutors.backgroundHandler.post(signalsTask);
        }
    }

    /**
     * The bid reference is cleared before success is delivered, so a later reportError on this
     * loader goes to the load callback and not to the same bid request. Newlines are flattened
     * only in the log line; the bid request receives the signal unchanged.
     */
    public final void onSignalsCollected(String signal) {
        cancel();
        WeakReference ref = (WeakReference) bidHolder.target;
        BaseBidRequest bidRequest = (BaseBidRequest) (ref != null ? ref.get() : null);
        if (bidRequest == null) {
            Logger2.log(5, this, "Collect signals success but callback is lost");
            return;
        }
        setBidCallback(null);
        if (d.v(this, 3)) {
            long elapsedTime = getElapsedTime();
            Logger2.log(3, this, "Signals [" + elapsedTime + " ms]: " + signal.replace('\n', ' '));
        }
        try {
            bidRequest.onSignalsSuccess(signal);
        } catch (AssertionError e) {
            throw e;
        } catch (Throwable error) {
            Logger2.log(6, this, "Signal success " + Log.getStackTraceString(error));
        }
    }

    public void onSignalsRequested(AdSize2 size) {
    }

    /**
     * Network 33 binds the shared core unit together with the main adapter registered for this
     * tag. For any other network, an adapter of the same type is kept as is; otherwise the unit
     * config is dropped and a new adapter is resolved for that network id.
     */
    public final void setSourceId(int network) {
        if (network == 33) {
            adapter = AdsRegistry.coreUnit;
            adapter2 = AdsRegistry.find(adTag);
            unitId = "Core";
            return;
        }

        MediationAdapter oldAdapter = adapter2;
        if (oldAdapter != null) {
            AdapterWrapper oldKey = oldAdapter.getConfig$com_velvovik_sdk_android_release();
            if (oldKey != null && oldKey.adapterType == network) return;
        }
        adapter = null;
        adapter2 = (MediationAdapter) i0.x(network).resolveAdapter(true);
    }

    /**
     * requestAd may return null, and then nothing is initialized. Extras are copied into the
     * config under lock and before restartInit(), so the adapter sees them during setup. An
     * existing config.adapter is never overwritten.
     */
    public final void initAdapter() {
        // checkUnitId runs first, so no adapter is initialized for a loader whose unit id cannot
        // be resolved.
        MediationAdapter mediationAdapter = getAdapter();
        if (mediationAdapter == null || !checkUnitId(mediationAdapter.getConfig$com_velvovik_sdk_android_release())) return;
        try {
            AdapterWrapper wrapper = mediationAdapter.getConfig$com_velvovik_sdk_android_release();
            final AdapterWrapper config = wrapper.requestAd(adTag, this);
            if (config != null) {
                // The unit config is copied onto the shared wrapper only when that slot is still
                // empty.
                if (mediationAdapter.getConfig$com_velvovik_sdk_android_release().adapter == null) {
                    mediationAdapter.getConfig$com_velvovik_sdk_android_release().adapter = adapter;
                }
                synchronized (lock) {
                    Map<String, Object> map = extras;
                    if (map != null) {
                        for (Map.Entry<String, Object> entry : map.entrySet()) {
                            String key = entry.getKey();
                            config.setParameter(entry.getValue(), key);
                        }
                    }
                }
                config.restartInit();
            }
        } catch (Throwable error) {
            // Any exception, including one thrown from restartInit, is turned into a load error
            // for this loader instead of propagating to the caller.
            reportError(new ContentError("Initialize adapter exception", error));
        }
    }

    public final void reportFormatUnsupported() {
        AdapterUtils.reportError(10, "Format not implemented", this);
    }

    /**
     * The first successful resolution is cached in adapter2, so later calls skip the unit config.
     * A missing config or network and a BlankAdapter both report an error and return null, and
     * callers stop on that null. Note that reportError goes to a pending bid request first, if one
     * exists.
     */
    public final MediationAdapter getAdapter() {
        MediationAdapter current = this.adapter2;
        if (current != null) return current;

        AdUnitConfig config = this.adapter;
        MediationNetwork network;
        MediationAdapter resolved;
        if (config != null && (network = config.network) != null) {
            resolved = (MediationAdapter) network.resolveAdapter(true);
        } else {
            resolved = null;
        }
        if (resolved == null) {
            reportError(new ContentError("Not set required info to load ad", new Error()));
            return null;
        }
        if (resolved == BlankAdapter.INSTANCE) {
            AdapterUtils.reportError(7, null, this);
            return null;
        }
        this.adapter2 = resolved;
        return resolved;
    }

    /**
     * Default accepts any other loader; subclasses may narrow it.
     */
    public boolean isCompatible(BaseAdLoader with) {
        return true;
    }

    /**
     * Banner formats and the native format 7 copy into BannerAdSettings; every other format copies
     * into ScreenAdContent.
     */
    public final BaseAdLoader copy() {
        String tag = adTag;
        int fmt = format;
        BaseAdLoader copy;
        if (!AdapterUtils.isBannerFormat(fmt) && fmt != 7) {
            copy = new ScreenAdContent(fmt, tag);
        } else {
            copy = new BannerAdSettings(fmt, tag);
        }
        copy.copyConfigFrom(this);
        copy.unitId = unitId;
        copy.adapter = adapter;
        copy.adapter2 = adapter2;
        copy.adMarkup = adMarkup;
        copy.costPerMille = costPerMille;
        synchronized (lock) {
            // Only the map reference is copied, so both loaders share one extras map. Keys removed
            // by one of them, such as the bid creative id or the loss URL, are also gone for the
            // other.
            copy.extras = extras;
        }
        return copy;
    }

    public final LoaderCallback getCallback() {
        final WeakReference weakReference = (WeakReference) callbackHolder.target;
        return (LoaderCallback) (weakReference != null ? weakReference.get() : null);
    }

    /**
     * Dispatches on the format ordinal to the adapter overload for that format by casting this
     * loader to the matching request interface. Ordinals 0, 5 and 6 share the banner path. Any
     * other ordinal reports an unsupported format and returns null, which performLoad then treats
     * as a load with no task.
     */
    public AdLoadListener2 loadAdContent(MediationAdapter mediationAdapter) throws JSONException {
        switch (AdapterUtils.getFormatOrdinal(format)) {
            case 0:
            case 5:
            case 6:
                return mediationAdapter.loadAd((BannerSource) this);
            case 1:
                return mediationAdapter.loadAd((InterstitialCallback) this);
            case 2:
                return mediationAdapter.loadAd((LoadCallback) this);
            case 3:
                return mediationAdapter.loadAd((AdLoadRequest) this);
            case 4:
                return mediationAdapter.loadAd(this);
            default:
                reportFormatUnsupported();
                return null;
        }
    }

    /**
     * A null argument clears the bid registration, which is how success and failure handlers mark
     * the bid request as answered.
     */
    public final void setBidCallback(BaseBidRequest baseBidRequest) {
        bidHolder.target = baseBidRequest != null ? new WeakReference<>(baseBidRequest) : null;
    }

    @Override
    public final void finalize() {
    }

    /**
     * Copies only the queue settings, priority and enabled. copy() sets the unit and adapter
     * fields itself.
     */
    public void copyConfigFrom(BaseAdLoader config) {
        priority = config.priority;
        enabled = config.enabled;
    }

    @Override
    public final String getLogTag() {
        // A tag from the live callback wins. Otherwise the tag is built as the format name, " > ",
        // then the adapter's tag or a placeholder.
        LogTagProvider callback = getCallback();
        if (callback != null) {
            String logTag = callback.getLogTag();
            if (logTag != null) {
                return logTag;
            }
        }
        StringBuilder builder = new StringBuilder().append(AdapterUtils.getFormatName(format)).append(" > ");
        MediationAdapter current = adapter2;
        String logTag;
        if (current == null || (logTag = current.getLogTag()) == null) {
            logTag = "(Adapter not set)";
        }
        return builder.append(logTag).toString();
    }

    @Override
    public final Object getParameter(String key) {
        // Values from the unit config take precedence; a null from it falls through to the base
        // content's own parameters.
        ParameterStore unit = this.adapter;
        if (unit != null) {
            Object parameter = unit.getParameter(key);
            if (parameter != null) {
                return parameter;
            }
        }
        return super.getParameter(key);
    }

    public final String getPlacement() {
        Object parameter = getParameter("cas_placement");
        if (parameter != null) {
            return parameter.toString();
        }
        return null;
    }

    /**
     * Queues are kept per format ordinal on the main adapter for this tag and are created lazily.
     * Without that main adapter nothing happens.
     */
    public final void continueLoadQueue(AbstractAdContent adContent, AdError2 error) {
        final MainAdAdapter adapter21 = AdsRegistry.find(adTag);
        if (adapter21 != null) {
            int fmt = format;
            LoadQueue descriptor = adapter21.loadQueues[AdapterUtils.getFormatOrdinal(fmt)];
            if (descriptor == null) {
                descriptor = new LoadQueue();
                adapter21.loadQueues[AdapterUtils.getFormatOrdinal(fmt)] = descriptor;
            }
            // A failure on a non-banner format ends the whole queue. The lists are swapped out
            // under the lock, and then each waiting loader gets the same error outside the lock,
            // so their error handlers never run while the queue lock is held.
            if (error != null && !AdapterUtils.isBannerFormat(format)) {
                AbstractCollection queue;
                ArrayList requests;
                synchronized (descriptor.lock) {
                    queue = descriptor.pending;
                    descriptor.pending = new java.util.ArrayDeque<>();
                    requests = descriptor.requests;
                    descriptor.requests = new ArrayList<>();
                    descriptor.active = null;
                }
                for (BaseAdLoader loader : (AbstractCollection<BaseAdLoader>) queue) {
                    loader.reportError(error);
                }
                requests.clear();
                return;
            }
            // On success, or when there is no error, the finished content is removed from the
            // request list before deciding what runs next.
            synchronized (descriptor.lock) {
                if (adContent != null) {
                    descriptor.requests.remove(adContent);
                }

                BaseAdLoader current = (BaseAdLoader) descriptor.active;
                // A loader that is not the active one only leaves the pending list, and the active
                // request keeps the queue.
                if (current != null && this != current) {
                    Logger2.log(2, this, "Load queue completed not active request");
                    (descriptor.pending).remove(this);
                    return;
                } else {
                    descriptor.active = null;
                    MultiTaskHolder holder = new MultiTaskHolder(null, 0);
                    BaseAdLoader loader = null;
                    // Skip queued loaders whose ad instance is already gone
                    while (!(descriptor.pending).isEmpty() && holder.target == null) {
                        loader = (BaseAdLoader) (descriptor.pending).removeFirst();

                        LoaderCallback callback = loader.getCallback();
                        holder.target = callback instanceof AbstractAdContent ? (AbstractAdContent) callback : null;
                    }

                    Object next = holder.target;
                    if (next != null) {
                        descriptor.active = loader;
                        Logger2.log(2, (LogTagProvider) next, "Load queue continue, left " + (descriptor.pending).size());
                        DispatchRunnable2 task = new DispatchRunnable2(11, holder, descriptor);
                        CASExecutors.backgroundHandler.post(task);
                        return;
                    }
                    // An emptied pending list also clears the request list, so the next load
                    // starts with a fresh queue.
                    Logger2.log(2, this, "Load queue done");
                    descriptor.requests.clear();
                    return;
                }
            }
        }
    }

    /**
     * Null clears the callback, which tells later results on this loader that nobody is waiting
     * for them.
     */
    public final void setCallback(LoaderCallback callback) {
        callbackHolder.target = callback != null ? new WeakReference<>(callback) : null;
    }

    /**
     * Fills gaps in the revenue record: the unit id only when it is empty, and the source only
     * while it is still 33. In that case the unit config's network id takes precedence over the
     * adapter's type.
     */
    public final void fillRequestInfo(AdRevenueTarget info) {
        if (info.getUnitId().length() == 0) {
            info.setUnitId(unitId);
        }
        if (info.getSourceId() == 33) {
            AdUnitConfig unit = this.adapter;
            if (unit != null) {
                info.setSourceId(unit.network.id);
                return;
            }
            MediationAdapter current = adapter2;
            if (current != null) {
                info.setSourceId(current.getConfig$com_velvovik_sdk_android_release().adapterType);
            }
        }
    }

    /**
     * cancel and fillRequestInfo run before the callback check, so even an orphaned ad has its
     * request info filled in before it is destroyed.
     */
    public final void onAdLoaded(AdRevenueTarget adapterAd, final BaseAdLoader contentAd) {
        cancel();
        fillRequestInfo(adapterAd);
        LoaderCallback mediationCallback = getCallback();
        int level = 3;
        // With no callback the loaded ad cannot be delivered, so it is destroyed and the queue
        // advanced. An empty unit id logs at level 3, while a known unit id means a live request
        // lost its instance and logs at level 6.
        if (mediationCallback == null) {
            String message;
            if (Intrinsics.areEqual(unitId, "")) {
                message = "The request was successful, but the loader has already been destroyed.";
            } else {
                message = "The ad content has been loaded, but the ad instance has been lost. Please make sure that destroy() is called for each created ad instance.";
                level = 6;
            }
            if (d.v(this, level)) {
                Logger2.log(level, this, adapterAd.getSourceName() + ": " + message);
            }
            try {
                adapterAd.destroy();
            } catch (AssertionError e) {
                throw e;
            } catch (Throwable error) {
                Logger2.log(6, this, "On Destroy ad " + Log.getStackTraceString(error));
            }
            continueLoadQueue(null, null);
            return;
        }

        Object creative;
        // The bid creative id is taken out of extras so it is applied at most once, and only when
        // the ad has no creative id of its own.
        synchronized (lock) {
            Map<String, Object> map = extras;
            if (map != null) {
                creative = map.remove("cas_bid_crid");
            } else {
                creative = null;
            }
        }
        String str;
        if (creative instanceof String) {
            str = (String) creative;
        } else {
            str = null;
        }
        if (str != null && adapterAd.getCreativeId() == null) {
            adapterAd.setCreativeId(str);
        }
        synchronized (lock) {
            Map<String, Object> map = extras;
            // Existing ad extras get every loader extra copied in. If the ad has no extras, is not
            // a bid, and a unit config exists, new SettingsParams are made from a snapshot copy of
            // the map, so later changes to the loader's extras do not reach the ad.
            if (map != null && !map.isEmpty()) {
                ParameterSource extras2 = adapterAd.getExtras();
                if (extras2 != null) {
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        ((ParameterStore) extras2).setParameter(value, key);
                    }
                }
            }
            AdUnitConfig adapterConfig = this.adapter;
            if (adapterConfig != null && adapterAd.getExtras() == null && !(adapterAd instanceof BiddingAd)) {
                HashMap hashMap1 = this.extras;
                HashMap hashMap;
                if (hashMap1 != null && !hashMap1.isEmpty()) {
                    hashMap = new HashMap<>(hashMap1);
                } else {
                    hashMap = null;
                }
                // The unit label is used only when the ad came from the configured network; an ad
                // from another source is labelled "Lost" with its own network.
                if (adapterConfig.network.id == adapterAd.getSourceId()) {
                    String label = adapterConfig.label;
                    MediationNetwork mediationNetwork = adapterConfig.network;
                    adapterAd.setExtras(new SettingsParams(hashMap, label, "cas", mediationNetwork));
                } else {
                    MediationNetwork currentNetwork = i0.x(adapterAd.getSourceId());
                    adapterAd.setExtras(new SettingsParams(hashMap, "Lost", "cas", currentNetwork));
                }
            }
        }
        // A non-bid ad that reports zero cost with a non-zero precision takes the loader's
        // costPerMille. The precision becomes 1 when ad markup is present and 2 otherwise.
        if (adapterAd.getCostPerMille() == 0.0d && adapterAd.getRevenuePrecision() != 0 && !(adapterAd instanceof BiddingAd)) {
            adapterAd.setCostPerMille(costPerMille);
            adapterAd.setRevenuePrecision(adMarkup == null ? 2 : 1);
        }
        if (d.v(this, 3)) {
            StringBuilder builder = new StringBuilder().append(adapterAd.getSourceName()).append(": ");
            long elapsedTime = getElapsedTime();
            // A negative elapsed time is logged as "After timeout" and never as a negative
            // duration.
            String duration = elapsedTime < 0L ? "After timeout" : elapsedTime + " ms";
            Logger2.log(3, this, builder
                    .append(new StringBuilder(adapterAd instanceof BiddingAd ? "Bid " : "Content loaded ")
                            .append("$".concat(i0.B(adapterAd.getCostPerMille())))
                            .append(" [")
                            .append(duration)
                            .append(']')
                            .toString())
                    .toString());
        }
        // The callback is detached before delivery, so a later error on this loader finds no
        // callback and only advances the queue. contentAd, when given, is reported as the loader
        // in place of this.
        setCallback(null);
        mediationCallback.onBackfillLoaded(contentAd == null ? this : contentAd, adapterAd);
    }

    /**
     * Runs only while the unit id is empty, and returns true at once otherwise. Adapter types 2,
     * 7, 13, 26, 31 and 33 take the source name as their unit id. Every other type first tries its
     * network-specific key, then "id". For example, type 5 tries "zoneID" and then "id", and if
     * neither is set the error names 'zoneID'.
     */
    public final boolean checkUnitId(AdapterWrapper adapter) {
        if (unitId.length() <= 0) {
            String valueKey = null;
            int adapterType22 = adapter.adapterType;
            String valueKey1;
            // These networks do not need a unit id
            if ((adapterType22 == 2) || (adapterType22 == 7) || (adapterType22 == 13) || (adapterType22 == 26) || (adapterType22 == 31) || (adapterType22 == 33)) {
                valueKey1 = null;
            } else {
                valueKey1 = "id";
            }
            if (valueKey1 == null) {
                unitId = getSourceName();
                return true;
            }
            switch (adapterType22) {
                case 1:
                case 4:
                    valueKey = "PlacementID";
                    break;
                case 0:
                    valueKey = "AdUnit";
                    break;
                case 5:
                    valueKey = "zoneID";
                    break;
                case 10:
                    valueKey = "PlacementID";
                    break;
                default:
            }

            if ((valueKey != null && resolveUnitId(adapter, valueKey)) || resolveUnitId(adapter, valueKey1)) {
                return true;
            }
            if (valueKey != null) {
                valueKey1 = valueKey;
            }
            // A source name containing "Bid" gets a message saying bidding units are not supported
            // for this format, instead of the missing-key message. Both are reported with code 10.
            boolean contains = StringsKt.contains(getSourceName(), "Bid", false);
            int fmt = format;
            AdapterUtils.reportError(10, contains ? AdapterUtils.getFormatName(fmt).concat(" Unit for Bidding Ad not supported") : "Required " + AdapterUtils.getFormatName(fmt) + " Unit Id not set for key '" + valueKey1 + '\'', this);
            return false;
        }
        return true;
    }

    /**
     * For formats other than 7, a key of the form "<format>_<native>_<key>" is tried first, and
     * banner formats with key "id" also try "<format>_<native>id". A hit switches this loader to
     * format 7 before the unit id is stored.
     */
    public final boolean resolveUnitId(AdapterWrapper adapter, String key) {
        Object valueAny = null;
        String markup;
        if (format != 7) {
            // A unit id set for native content inside this format switches the loader to native
            String formatPrefix = ((AdapterUtils.getAdTypeName(format)) + "_") + AdapterUtils.getAdTypeName(7);
            valueAny = getParameter((formatPrefix + "_") + key);
            if (valueAny == null && AdapterUtils.isBannerFormat(format) && key.equals("id")) {
                valueAny = getParameter(formatPrefix.concat(key));
            }
            if (valueAny != null) format = 7;
        }
        if (valueAny == null) {
            markup = "";
            // For format 4, "mrec" is appended to the key when "uniq_mrec" reads 1. That value
            // falls back to 1 for the listed adapter types and to 0 for the rest, and the suffix
            // is never added while AdsRegistry.skipMrecSuffix is set. For example, type 1 with key
            // "id" looks up "<format>_idmrec".
            if (!AdsRegistry.skipMrecSuffix && format == 4) {
                int type = adapter.adapterType;
                markup = adapter.getParameterInt(type == 1 || type == 5 ? 1 : type == 11 || type == 14 || type == 16 || type == 22 || type == 24 || type == 73 || type == 19 || type == 20 ? 1 : type == 27 || type == 28 || type == 29 ? 1 : 0, "uniq_mrec") == 1 ? "mrec" : "";
            }
            valueAny = getParameter(AdapterUtils.getAdTypeName(format) + "_" + key + markup);
        }
        if (valueAny != null) {
            // Any non-null value becomes the unit id through toString.
            unitId = valueAny.toString();
            return true;
        }
        return false;
    }

    /**
     * An empty unit id returns without reporting anything, so callers are expected to run
     * checkUnitId first. A lost callback advances the queue, as in loadAd.
     */
    public final void performLoad() {
        if (unitId.length() == 0) return;
        if (getCallback() == null) {
            Logger2.log(6, this, "Callback lost due loading process");
            continueLoadQueue(null, null);
            return;
        }
        final MediationAdapter adapter21 = getAdapter();
        if (adapter21 == null) return;
        if (d.v(this, 3)) {
            String markupValue = adMarkup;
            Logger2.log(3, this, new StringBuilder("Load Ad [").append(unitId).append("; ")
                    .append("$".concat(i0.B(costPerMille))).append("; ")
                    .append(CASExecutors.isMainThread() ? "UI" : "BG").append("; ")
                    .append(markupValue != null ? StringsKt.replace(StringsKt.take(markupValue, 40), "\n", "", false).concat("...") : "")
                    .append(']')
                    .toString());
        }
        // The start time is recorded just before the adapter call, so the elapsed times logged
        // later measure the adapter's work alone.
        startTime = System.currentTimeMillis();
        AdLoadListener2 loadingTask;
        try {
            loadingTask = loadAdContent(adapter21);
        } catch (ActivityNotFoundException e) {
            AdapterUtils.reportError(0, "Required context (Activity) not found", this);
            return;
        } catch (Throwable error) {
            reportError(new ContentError("Adapter loader exception", error));
            return;
        }
        // The callback is read again because the weak reference may have cleared during the
        // adapter call. setCurrentAdapter is called even when the task is null.
        LoaderCallback callback = getCallback();
        if (callback != null) {
            callback.setCurrentAdapter(this, loadingTask);
        }
        // A returned task may implement several of these interfaces, and each matching step runs
        // in order. An exception during execute becomes a load error and skips the main-thread
        // dispatch.
        if (loadingTask != null) {
            if (loadingTask instanceof AdRevenueTarget) {
                fillRequestInfo((AdRevenueTarget) loadingTask);
            }
            if (loadingTask instanceof LoaderWork) {
                try {
                    ((LoaderWork) loadingTask).execute(this);
                } catch (ActivityNotFoundException e) {
                    AdapterUtils.reportError(0, "Required context (Activity) not found", this);
                    return;
                } catch (Throwable error) {
                    reportError(new ContentError("Loader Work exception", error));
                    return;
                }
            }
            if (loadingTask instanceof MainThreadLoader) {
                DispatchRunnable2 task = new DispatchRunnable2(10, this, loadingTask);
                CASExecutors.runOnMain(task);
            }
        }
    }

    @Override
    public final void reportError(AdError2 error) {
        // While a bid request is registered, the failure is delivered to it as a signal failure
        // and the registration cleared, and neither the load callback nor the queue is touched.
        int code = error.code;
        WeakReference ref = (WeakReference) bidHolder.target;
        Object lossNotice = null;
        BaseBidRequest bidRequest = (BaseBidRequest) (ref != null ? ref.get() : null);
        if (bidRequest != null) {
            super.reportError(error);
            setBidCallback(null);
            try {
                bidRequest.onSignalsFailure(error);
            } catch (AssertionError e) {
                throw e;
            } catch (Throwable failure) {
                Logger2.log(6, this, "Signal failure " + Log.getStackTraceString(failure));
            }
            return;
        }
        super.reportError(error);
        LoaderCallback mediationCallback = getCallback();
        if (mediationCallback == null) {
            Logger2.log(6, this, "Ad load failure after request completed");
            continueLoadQueue(null, null);
            return;
        }

        // Error code 8 leaves the callback attached so the request can still complete later; every
        // other code detaches it.
        if (code != 8) {
            setCallback(null);
        }
        synchronized (lock) {
            Map<String, Object> map = this.extras;
            if (map != null) {
                lossNotice = map.remove("cas_loss_url");
            }
        }
        // The loss URL is removed from extras so it is sent at most once, through a request that
        // carries the user agent.
        if (lossNotice != null) {
            String loss = lossNotice.toString();
            // Send the loss notice only when the auction macro was resolved
            if (loss != null && !StringsKt.contains(loss, "${AUCTION_LOSS}", false)) {
                Logger2.log(2, this, "Loss notice on load content failed");
                Request.Builder request = new Request.Builder();
                request.url(loss);
                HttpKt.applyUserAgent(request);
                new RequestRunner(request, this, 0).run();
            }
        }
        try {
            AdUnitConfig unit = this.adapter;
            if (unit != null) {
                MediationNetwork mediationNetwork = unit.network;
                // Code 10 from a network other than 33, whose unit label does not start with
                // "Core", is rewritten into an invalid-configuration message that names the
                // network.
                if (code == 10 && mediationNetwork.id != 33 && !StringsKt.startsWith(unit.label, "Core", false)) {
                    String networkName = mediationNetwork.name;
                    error = new AdError2(10, "Invalid configuration " + networkName + ": " + error.getDescription() + " Please contact support with CAS ID for assistance.");
                }
            }
            // The callback's own handler is guarded: AssertionError is rethrown, and any other
            // throwable is only logged.
            mediationCallback.handleLoadError(this, error);
        } catch (AssertionError e) {
            throw e;
        } catch (Throwable failure) {
            Logger2.log(6, this, "Load failure " + Log.getStackTraceString(failure));
        }
    }
}
