/*
 * Wraps one mediation network adapter, which it holds weakly, and drives that adapter's
 * initialization while it queues load requests that arrive before initialization finishes.
 * requestAd loads a request at once, fails it with a stored error, or queues it. restartInit and
 * startAdapterInit pick the UI or background thread and call initAds. After that, onInitSuccess
 * releases the queue, or reportError fails it and may schedule a restore through InitTask.
 * initState, initError and pendingAds are the state these paths share.
 */
package com.velvovik.internal.content;

import kotlin.text.StringsKt;
import android.content.ActivityNotFoundException;

import com.velvovik.adapters.AdapterUtils;
import com.velvovik.adapters.solrivia.MainThreadTask;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.main.AdsRegistry;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.main.MediationConfig;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.MultiTaskHolder;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.InitContext;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.sdk.base.CASExecutors;
import com.moloco.sdk.internal.publisher.i0;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AdError2;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class AdapterWrapper extends BaseContentAd
        implements InitContext, Iterable, KMappedMarker {

    /**
     * Error from the last failed initialization. While it is set and the adapter is not
     * initialized, requestAd fails new requests with it instead of queuing them.
     */
    public AdError2 initError;

    public int flags;

    /**
     * Requests waiting for initialization, or null when there are none. Every path that drains the
     * list sets the field to null before iterating, so each list is handed off only once.
     */
    public ArrayList<BaseAdLoader> pendingAds;

    public int adapterType = 33;
    /**
     * Stays empty until resolveAppId finds an ID. For an empty value, getAppId reports an error
     * instead of returning it.
     */
    public String appId = "";

    // 1 = not initialized or failed, 2 = initialized, 10 = initializing
    public volatile int initState = 1;

    /**
     * Its target holds a WeakReference to the adapter, which getAdapter unwraps. Once the adapter
     * is collected, most methods fail their requests with "Adapter instance is lost".
     */
    public final MultiTaskHolder adapterRef = new MultiTaskHolder(null, 2);

    public AdapterWrapper() {
        super("");
    }

    @Override
    public final Object getParameter(String key) {
        Object parameter = super.getParameter(key);
        // The wrapper's own parameters take precedence. The inherited adapter field, which
        // resolveAppId sets to a unit config, is consulted only when the key is absent.
        return parameter != null ? parameter : adapter != null ? adapter.getParameter(key) : null;
    }

    public final MediationAdapter getAdapter() {
        Reference ref = (WeakReference) adapterRef.target;
        return (MediationAdapter) (ref != null ? ref.get() : null);
    }

    public final String getAppId() {
        if (appId.isEmpty()) {
            // Goes through reportError, which also fails queued requests, and returns null rather
            // than the empty string.
            reportError(new AdError2(10, "App ID not configured"));
            return null;
        }
        return appId;
    }

    public final boolean isLoggingEnabled() {
        return Logger2.isLogEnabled() && Logger2.logLevel < 4;
    }

    /**
     * Starts a fresh initialization attempt. It marks initState 10 and clears the old error. For
     * adapters that are not MainAdAdapter, it resolves the app ID from the config of the main
     * adapter registered under adTag. It then runs startAdapterInit on the thread that in_ui_init
     * asks for.
     */
    public final void restartInit() {
        MediationAdapter adapter = getAdapter();
        // Queued requests cannot be served without an adapter, so each one receives the
        // lost-instance error.
        if (adapter == null) {
            AdError2 error = new AdError2(0, "Adapter instance is lost");
            ArrayList<BaseAdLoader> requests = pendingAds;
            if (requests != null) {
                pendingAds = null;

                for (BaseAdLoader it : requests) {
                    it.reportError(error);
                }
            }
        }

        adapter = getAdapter();
        if (adapter == null) return;

        initState = 10;
        initError = null;

        if (!(adapter instanceof MainAdAdapter)) {
            MainAdAdapter adapter2 = AdsRegistry.find(adTag);
            resolveAppId(adapter2 != null
                    ? adapter2.manager != null ? adapter2.manager.config : null
                    : null, null);
        }

        boolean isMainThread = CASExecutors.isMainThread();
        // in_ui_init defaults to 1 for types 4, 10 and 15 and to 0 otherwise. For example, type 4
        // with no parameter initializes on the main thread.
        boolean isInitOnUI = getParameterInt(
                adapterType == 4 || adapterType == 10 || adapterType == 15 ? 1 : 0, "in_ui_init") == 1;

        // When the current thread already matches the wanted one, init runs directly. Otherwise a
        // mode 2 InitTask, which only calls startAdapterInit, is posted to the other thread.
        if (isMainThread) {
            if (isInitOnUI) {
                startAdapterInit();
                return;
            }
            InitTask initTask = new InitTask(this, 2);
            CASExecutors.backgroundHandler.post(initTask);
            return;
        }
        if (isInitOnUI) {
            CASExecutors.runOnMain(new InitTask(this, 2));
            return;
        }
        startAdapterInit();
    }

    public final void startAdapterInit() {
        if (getAdapter() == null) {
            AdError2 error = new AdError2(0, "Adapter instance is lost");
            ArrayList<BaseAdLoader> requests = pendingAds;
            if (requests != null) {
                pendingAds = null;

                for (BaseAdLoader it : requests) {
                    it.reportError(error);
                }
            }
        }

        MediationAdapter adapter = getAdapter();
        if (adapter != null) {
            initState = 10;
            startTime = System.currentTimeMillis();

            if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.v(this, 3)) {
                Logger2.log(3, this, "Begin [" + adapter.getAdapterVersion()
                        + "; " + (CASExecutors.isMainThread() ? "UI" : "BG") + "; " + appId + ']');
            }

            try {
                adapter.initAds(this);
                // initAds may finish synchronously by calling onInitSuccess or reportError, and
                // either one changes initState. A timeout is armed only when initState is still
                // 10.
                if (initState == 10) {
                    // Main adapters and sources whose name contains "Core" get no timeout job.
                    boolean reportLoad = !(adapter instanceof MainAdAdapter)
                            && !StringsKt.contains(getSourceName(), "Core", false);
                    if (reportLoad) {
                        // Wait for the initialization timeout
                        int initTimeout = getParameterInt(8, "init_timeout") * 1000;
                        cancel();
                        CASExecutors.backgroundHandler.postJob(initTimeout, this);
                    }
                }
            } catch (ActivityNotFoundException ignored) {
                Logger2.log(3, this, "Delayed to wait Activity");
                InitTask initTask = new InitTask(this, 0);
                if (!Logger2.waitForActivity(initTask)) {
                    CASExecutors.backgroundHandler.postJob(1000, initTask);
                }
            } catch (Throwable e) {
                AdError2 adError;
                // Missing SDK classes map to code 10. reportError schedules no restore for that
                // code, so the error stays until a later restart.
                if (e instanceof NoClassDefFoundError || e instanceof ClassNotFoundException) {
                    adError = new AdError2(10, "SDK Not Found");
                } else {
                    adError = new ContentError("Initialize exception", e);
                }
                reportError(adError);
            }
        }
    }

    /**
     * Completes initialization. It calls cancel(), sets initState 2, and then checks that the
     * adapter itself reports initialized. If it does not, a developer error fails the queue
     * instead. Otherwise queued requests are loaded at once or after after_init_ms.
     */
    public final void onInitSuccess() {
        MediationAdapter adapter = getAdapter();
        if (adapter == null) return;

        if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.v(this, 3)) {
            Logger2.log(3, this, "Successes [" + getElapsedTime() + " ms]");
        }
        cancel();
        initState = 2;
        initError = null;
        if (!adapter.isInitialized()) {
            reportError(AdError2.INTERNAL_ERROR_DEV);
            return;
        }

        ArrayList<BaseAdLoader> requests = pendingAds;
        if (requests != null) {
            pendingAds = null;

            // after_init_ms defaults to 500 for type 5, to 2500 for type 24 when
            // Logger2.configMode is 1, and to 0 otherwise. With a positive delay, the whole list
            // is handed to a MainThreadTask posted after that many milliseconds.
            int delayFromMessage = getParameterInt(adapterType == 5
                    ? 500
                    : adapterType == 24
                    ? (Logger2.configMode == 1 ? 2500 : 0)
                    : 0, "after_init_ms");
            if (delayFromMessage > 0) {
                Runnable postLoadTask = new MainThreadTask(requests, 18);
                CASExecutors.backgroundHandler.postJob(delayFromMessage, postLoadTask);
            } else {
                for (BaseAdLoader it : requests) {
                    it.loadWithBid();
                }
            }
        }
    }

    /**
     * Returns this wrapper only when the request was queued, or none was given, and no
     * initialization is running. adTag is then set to tag. In every other case it returns null:
     * the request was loaded, failed with the stored error, failed because the adapter is gone, or
     * was queued behind an init with initState 10.
     */
    public final AdapterWrapper requestAd(String tag, BaseAdLoader request) {
        MediationAdapter adapter = getAdapter();
        if (adapter == null) {
            if (request != null) {
                AdapterUtils.reportError(0, "Weak adapter lost", request);
            }
        } else if (adapter.isInitialized()) {
            if (request != null) {
                request.loadWithBid();
            }
        } else {
            AdError2 prevError = initError;
            if (prevError != null) {
                if (request != null) {
                    request.reportError(prevError);
                }
            } else {
                if (request != null) {
                    ArrayList<BaseAdLoader> requests = pendingAds;
                    if (requests == null) {
                        requests = new ArrayList<>();
                        pendingAds = requests;
                    }
                    requests.add(request);
                }

                if (initState != 10) {
                    adTag = tag;
                    return this;
                }
            }
        }
        return null;
    }

    @Override
    public final void reportError(AdError2 error) {
        super.reportError(error);
        // For type 0, the IGNORABLE error counts as a successful initialization instead of a
        // failure.
        if (error == AdError2.IGNORABLE && adapterType == 0) {
            onInitSuccess();
            return;
        }

        if (getAdapter() != null) {

            // Back to 1 so that a later restart is possible. Meanwhile requestAd fails requests
            // with the stored error.
            initState = 1;
            initError = error;
            ArrayList<BaseAdLoader> requests = pendingAds;
            if (requests != null) {
                pendingAds = null;

                for (BaseAdLoader it : requests) {
                    it.reportError(error);
                }
            }

            // Delay before the initialization is restored, by error code
            int restoreInitialization = 0;
            // Code 0 waits 60000 ms and code 9 waits 10000 ms before a mode 1 InitTask clears the
            // error. Any other code keeps failing requests until a restart or a success clears
            // initError.
            switch (error.code) {
                case 0:
                    restoreInitialization = 60000;
                    break;
                case 9:
                    restoreInitialization = 10000;
                    break;
            }

            if (restoreInitialization > 0) {
                InitTask initTask = new InitTask(this, 1);
                CASExecutors.backgroundHandler.postJob(restoreInitialization, initTask);
            }
        }
    }

    /**
     * Fills the inherited adapter unit field if it is unset, taking the given unit or else the
     * first match of an AdapterIterator over settings for this type. Then, only while appId is
     * empty, it looks up an ID by network type.
     */
    public final void resolveAppId(
            MediationConfig settings, AdUnitConfig setting) {

        if (adapter == null) {
            AdUnitConfig unit = setting;
            if (unit == null) {
                AdapterIterator adapters = new AdapterIterator(settings, adapterType);
                unit = adapters.nextAdapter;
            }
            adapter = unit;
        }

        if (appId.isEmpty()) {
            String id = null;

            // Types 0 and 5 read the ID from the config, and types 1, 4, 10 and 28 read it from a
            // named parameter. Other types, and any lookup that finds nothing, fall back to the
            // "appid" parameter.
            switch (adapterType) {
                case 0:
                    if (settings != null) {
                        id = settings.root_;
                    }
                    break;
                case 1:
                    Object v1 = getParameter("ApplicationID");
                    if (v1 != null) {
                        id = v1.toString();
                    }
                    break;
                case 4:
                    Object v4 = getParameter("GameID");
                    if (v4 != null) {
                        id = v4.toString();
                    }
                    break;
                case 28:
                    Object v28 = getParameter("publisherId");
                    if (v28 != null) {
                        id = v28.toString();
                    }
                    break;
                case 5:
                    if (settings != null) {
                        id = settings.sdkAppId;
                    }
                    break;
                case 10:
                    Object v10 = getParameter("AccountID");
                    if (v10 != null) {
                        id = v10.toString();
                    }
                    break;
            }

            if (id == null) {
                Object v = getParameter("appid");
                if (v != null) {
                    id = v.toString();
                }
                if (id == null) {
                    // Ends as empty rather than null, so the isEmpty checks keep working and the
                    // lookup runs again on the next call.
                    id = "";
                }
            }
            appId = id;
        }
    }

    public final void setFlag(int flag, boolean force) {
        // A zero flag throws NullPointerException.
        if (flag == 0) throw null;

        int currentValue = this.flags;
        int formatFlag = AdapterUtils.getFormatFlag(flag);
        // Nothing changes when every bit of the format flag is already set.
        if ((currentValue & formatFlag) != formatFlag) {
            if (!force) {
                boolean isHybridFlow = adapterType == 0 ||
                        adapterType == 1 ||
                        adapterType == 3 ||
                        adapterType == 19 ||
                        adapterType == 27 ||
                        adapterType == 10 ||
                        adapterType == 11 ||
                        adapterType == 14 ||
                        adapterType == 15 ||
                        adapterType == 23 ||
                        adapterType == 24;
                // Without force, a hybrid_flow value of 1 leaves flags untouched. The default is 1
                // for the types listed, so type 3 with no parameter is skipped.
                if (getParameterInt(isHybridFlow ? 1 : 0, "hybrid_flow") == 1) {
                    return;
                }
            }

            this.flags = currentValue | formatFlag;
        }
    }

    @Override
    public final Iterator iterator() {
        MainAdAdapter adapter = AdsRegistry.find(adTag);
        MediationConfig mainSettings = adapter != null
                ? adapter.manager != null ? adapter.manager.config : null
                : null;

        // The unit's network source ID wins over adapterType when it is known.
        int adapterType2 = this.adapter != null && this.adapter.network != null
                ? this.adapter.network.sourceId
                : adapterType;

        return new AdapterIterator(mainSettings, adapterType2);
    }

    @Override
    public final String getLogTag() {
        // For example, type 33 during initialization gives "Main > Initialization".
        return (adapterType == 33 ? "Main" : i0.x(adapterType).name + "Adapter") + (initState == 10 ? " > Initialization" : "");
    }
}
