/*
 * Shared base for full-screen ads that tracks which ad is on screen and routes lifecycle
 * callbacks. While the static displayedAd is this ad, isLoaded is false, destroy and reload are
 * refused, and new backfill is parked in pendingAd for the next load request. show records the
 * activity, logs a tracking event, and either fails on cooldown or posts the show. Close and show
 * failure clear displayedAd and the instance, then may reload.
 */
package com.velvovik.internal.content.screen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.velvovik.adapters.solrivia.MainThreadTask;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.internal.content.CasContentAd;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.ActivityContext;
import com.velvovik.internal.mediation.MultiTaskHolder;
import com.velvovik.internal.services.TrackingEvent;
import com.velvovik.internal.services.AdRegistry;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.plugin.unity.UnityBridge;
import com.velvovik.sdk.AdViewListener;
import com.velvovik.sdk.base.CASExecutors;
import com.velvovik.sdk.base.EventNode;
import com.velvovik.sdk.base.HandlerJob;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AdError2;
import unnamed.DispatchRunnable2;
import unnamed.MultiPurposeHolder;
import unnamed.TypedRunnable;

public abstract class ScreenAd extends AbstractAdContent {

    /**
     * Static, so it is shared by all screen ads; clearAdInstance and onAdEvent cancel and null it
     * whichever ad created it.
     */
    public static HandlerJob activeTask;
    /**
     * Static, so at most one screen ad counts as displayed; close and show failure set it back to
     * null.
     */
    public static ScreenAd displayedAd;

    /**
     * Time in millis when the last interstitial ad was closed.
     */
    public static final AtomicLong lastClosedAt = new AtomicLong(0L);

    /**
     * True for an automatic show; it picks "A" over "M" for show_mode and hides error codes 1, 11,
     * 12 and 13 from the Unity report.
     */
    public boolean showFromActivity;
    public long lastActivityTime;

    public Class adClass;
    public Class fallbackAdClass;

    public boolean autoShowEnabled;
    /**
     * Backfill that arrived during this ad's impression; loadAdWithDelay hands it back to
     * onBackfillLoaded, and destroyAdInstance destroys it.
     */
    public AdRevenueTarget pendingAd;
    public final MultiTaskHolder eventQueue = new MultiTaskHolder(3);
    public MultiTaskHolder eventHead;

    public ScreenAd(Context context, String id, int formatOrdinal) {
        // Each screen ad owns a new ScreenAdContent built from the format ordinal and id; the
        // methods below cast adRequest back to it.
        super(context, new ScreenAdContent(formatOrdinal, id));
    }

    @Override
    public final void onAdReady(AdRevenueTarget ad) {
        ad.getClass();
        // Ready event 6 reaches the Unity holder only when a listener is attached.
        if (eventListener != null) {
            MultiPurposeHolder holder = getUnityAd();
            if (holder != null) {
                UnityBridge.send(holder, 6, null, 0);
            }
        }
        ScreenAdContent content = (ScreenAdContent) adRequest;
    }

    public final MultiPurposeHolder getUnityAd() {
        ScreenAdContent getExtras = (ScreenAdContent) adRequest;
        return getExtras.unityAd;
    }

    @Override
    public void onAdShow(AdRevenueTarget ad) {
        ad.getClass();
        MultiPurposeHolder unityAd = getUnityAd();
        // With a Unity holder present, event 1 is sent only when a listener exists, and nothing
        // else runs.
        if (unityAd != null) {
            if (eventListener != null) {
                UnityBridge.send(unityAd, 1, null, 0);
                return;
            }
        } else {
            MultiTaskHolder eventHead = this.eventHead;
            if (eventHead != null && (this instanceof InterstitialAd2 || this instanceof RewardedAd2)) {
                EventNode task = (EventNode) eventHead.target;
                while (task != null) {
                    task = (EventNode) task.next;
                    try {
                        throw new ClassCastException();
                    } catch (Throwable e) {
                        Log.e("CAS.AI", "From event", e);
                    }
                }
            }
        }
    }

    @Override
    public void onAdFailedToLoad(AdError2 error) {
        MultiPurposeHolder unityAd = getUnityAd();
        if (unityAd != null) {
            ScreenAdContent content = (ScreenAdContent) adRequest;
            // The message is passed only when error.message is non-null, and the early return
            // skips the event-chain walk below.
            UnityBridge.send(unityAd, 2,
                    error.message != null ? error.getMessage() : null, error.code);
            return;
        }
        MultiTaskHolder eventHead = this.eventHead;
        if (eventHead != null) {
            EventNode task = (EventNode) eventHead.target;
            if (task != null && (this instanceof InterstitialAd2 || this instanceof RewardedAd2)) {
                while (task != null) {
                    task = (EventNode) task.next;
                    try {
                        throw new ClassCastException();
                    } catch (Throwable e) {
                        Log.e("CAS.AI", "From event", e);
                    }
                }
            }
        }
    }

    @Override
    public final void onAdRequest(CasContentAd content) {
        content.getClass();
        AdViewListener hd = mainHandler;
        if (hd != null) {
            hd.onAdImpression(content);
        }
        ScreenAdContent screenContent = (ScreenAdContent) adRequest;
    }

    @Override
    public final void onAdShown(AdRevenueTarget ad) {
        ad.getClass();
        // Only the displayed ad reacts; when checkAndSetFlag(16) returns true for the listener, no
        // dispatch is posted, and with no listener it is always posted.
        if (this == displayedAd) {
            CasContentAd listener = eventListener;
            if (listener == null || !listener.checkAndSetFlag(16)) {
                DispatchRunnable2 dr = new DispatchRunnable2(9, this, ad);
                CASExecutors.mainHandler.postJob(100, dr);
            }
        }
    }

    @Override
    public final void onBackfillLoaded(AdRequestSource source, AdRevenueTarget ad) {
        source.getClass();
        ad.getClass();
        // While this ad is on screen, the new ad replaces pendingAd instead of going to the base
        // handling.
        if (this == displayedAd) {
            pendingAd = ad;
            if (d.v(this, 2)) {
                Logger2.log(2, this,
                        ad.getSourceName() + ": " +
                                "Saved as pending content during impression");
            }
        } else {
            super.onBackfillLoaded(source, ad);
        }
    }

    @Override
    public final boolean isLoaded() {
        // Reports false while this ad is displayed, whatever the base content state.
        return displayedAd != this && super.isLoaded();
    }

    @Override
    public final void destroyAdInstance() {
        // Destroy is refused while the ad is displayed; only a log line is written.
        if (displayedAd == this) {
            Logger2.log(3, this, "The Destroy() call is ignored, the ad is still displayed");
            return;
        }
        super.destroyAdInstance();
        ScreenAdContent content = (ScreenAdContent) adRequest;
        // Turning auto-show off also removes this ad from the registry queue.
        setAutoShowEnabled(false);
        try {
            AdRevenueTarget pending = pendingAd;
            if (pending != null) {
                pending.destroy();
            }
            pendingAd = null;
        } catch (AssertionError ae) {
            throw ae;
        } catch (Throwable t) {
            Logger2.log(6, this, "Destroy pending content " + Log.getStackTraceString(t));
        }
    }

    @Override
    public final void loadAdWithDelay(int loadMode) {
        AdError2 err;
        // A load during display posts error code 12 on the main thread instead of loading.
        if (displayedAd == this) {
            Logger2.log(5, this,
                    "Ad load requested, but a screen ad is still being displayed. Please wait for the screen ad to be dismissed before loading a new one.");
            err = new AdError2(12,
                    "Ad load requested, but a screen ad is still being displayed");
            CASExecutors.runOnMain(new DispatchRunnable2(12, this, err));
        } else {
            AdRevenueTarget ad = adInstance;
            if (ad != null) {
                String tag = Logger2.tag;
                // A non-expired instance ends the request here and is passed to onAdShow.
                if (!ad.isExpired()) {
                    Logger2.log(3, this,
                            "Ad load requested, but an ad is already ready to be shown.");
                    onAdShow(ad);
                    return;
                }
            }
            AdRevenueTarget pendingAd = this.pendingAd;
            // Since displayedAd is not this ad in this branch, onBackfillLoaded sends the restored
            // ad to the base handling instead of parking it again.
            if (pendingAd != null) {
                this.pendingAd = null;
                if (d.v(this, 2)) {
                    Logger2.log(2, this,
                            pendingAd.getSourceName() + ": " +
                                    "Restore as pending content");
                }
                onBackfillLoaded(adRequest, pendingAd);
            } else super.loadAdWithDelay(loadMode);
        }
    }

    /**
     * Stores the activity as a weak reference in the shared context and sets the application once
     * if it is null. It then runs show event 7 with show_mode "A" for autoShow or "M" otherwise.
     */
    public final void show(Activity activity, boolean autoShow) {
        AdError2 err;
        ActivityContext activityContext = Logger2.contextService;
        if (activity != null) {
            ((MultiTaskHolder) activityContext.activityHolder).target = new WeakReference<>(activity);
            if ((Application) activityContext.application == null) {
                Context applicationContext = activity.getApplicationContext();
                activityContext.application = applicationContext instanceof Application
                        ? (Application) applicationContext : null;
            }
        }
        showFromActivity = autoShow;
        String tag = Logger2.tag;
        ScreenAdContent content = (ScreenAdContent) adRequest;
        TrackingEvent showEventTask = TrackingEvent.create(7, content.adTag);
        if (showEventTask != null) {
            showEventTask.setFormat(content.format);
            JsonBuilder params = showEventTask.data;
            String mode = showFromActivity ? "A" : "M";
            params.key("show_mode");
            params.stringValue(mode);
            CASExecutors.runOnBackground(showEventTask);
        }
        // Example: an InterstitialAd2 with 20000 ms left logs 20000 / 1000 = 20 seconds and fails
        // with code 11, without posting the show.
        int coolDownTime = getReloadCooldown();
        if (coolDownTime > 0) {
            Logger2.log(3, this,
                    "Ad will be available in " + coolDownTime / 1000 + " seconds");
            err = new AdError2(11, null);
            notifyShowFailed(err, null);
        } else {
            TypedRunnable tr6 = new TypedRunnable(5, this, true);
            CASExecutors.mainHandler.postJob(0, tr6);
        }
    }

    @Override
    public void clearAdInstance(boolean keepListener) {
        // The static job is cancelled whichever ad scheduled it.
        HandlerJob task = activeTask;
        if (task != null) {
            task.cancel();
        }
        activeTask = null;
        super.clearAdInstance(keepListener);
        // A background task is posted only on a full clear with nothing displayed and a non-null
        // eventQueue target.
        if (!keepListener && displayedAd == null && (EventNode) eventQueue.target != null) {
            MainThreadTask mt8 = new MainThreadTask(this, 16);
            CASExecutors.backgroundHandler.post(mt8);
        }
    }

    @Override
    public final void onAdShowFailed(AdRevenueTarget ad, AdError2 error) {
        ad.getClass();
        // Ignored unless this ad is displayed; code 13 keeps the instance, and any other code
        // clears it before the failure is reported.
        if (this == displayedAd) {
            displayedAd = null;
            if (error.code != 13) {
                clearAdInstance(false);
            }
            notifyShowFailed(error, ad);
            if (autoLoadEnabled) {
                loadAdWithDelay(1);
            }
        }
    }

    public final void notifyShowFailed(AdError2 error, AdRevenueTarget ad) {
        int errorCode = error.code;
        String msg = "Show Failed: " + error;
        if (ad != null) {
            if (d.v(this, 6)) {
                Logger2.log(6, this,
                        ad.getSourceName() + ": " + msg);
            }
        } else {
            Logger2.log(6, this,
                    msg);
        }
        boolean autoShow = this.showFromActivity;
        BaseAdLoader content = adRequest;
        // Automatic show attempts don't report these errors to the user callback
        userCallback:
        {
            // On automatic shows, codes 1, 11, 12 and 13 skip the Unity report, but the tracking
            // event below is still sent.
            if (autoShow) {
                if (errorCode == 1) {
                    break userCallback;
                }
                switch (errorCode) {
                    case 11:
                    case 12:
                    case 13:
                        break userCallback;
                    default:
                        break;
                }
            }
            try {
                MultiPurposeHolder unityAd = getUnityAd();
                if (unityAd != null) {
                    ScreenAdContent holder = (ScreenAdContent) content;
                    unityAd.reportEvent(error);
                }
                ScreenAdContent checked = (ScreenAdContent) content;
            } catch (AssertionError ae) {
                throw ae;
            } catch (Throwable t) {
                Logger2.log(6, this,
                        "On Ad Failed To Show " + Log.getStackTraceString(t));
            }
        }
        ScreenAdContent eventListener = (ScreenAdContent) content;
        String tag = Logger2.tag;
        ScreenAdContent screenContent = (ScreenAdContent) content;
        TrackingEvent fail = TrackingEvent.create(8, screenContent.adTag);
        if (fail != null) {
            JsonBuilder params = fail.data;
            params.key("error_code");
            params.intValue(errorCode);
            String mode = showFromActivity ? "A" : "M";
            params.key("show_mode");
            params.stringValue(mode);
            CasContentAd listener = this.eventListener;
            // The failure event is bound to the listener only when both an ad and a listener
            // exist; otherwise only its format is set.
            if (ad != null && listener != null) {
                fail.attach(listener, null);
            } else {
                fail.setFormat(screenContent.format);
            }
            CASExecutors.runOnBackground(fail);
        }
    }

    /**
     * Close sequence: lock shows, clear displayedAd and the instance, send Unity event 8, then
     * auto-load with mode 1. InterstitialAd2 stamps lastClosedAt before calling this, and
     * RewardedAd2 grants its reward before calling it.
     */
    public void onAdClosed2(AdRevenueTarget ad) {
        BaseAdLoader content = adRequest;
        ad.getClass();
        // Example: closing at 1000000 ms sets showLockedUntil to 1010000 ms.
        Logger2.adRegistry.showLockedUntil = System.currentTimeMillis() + 10000L;
        displayedAd = null;
        if (d.v(this, 3)) {
            Logger2.log(3, this,
                    ad.getSourceName() + ": " + "Closed");
        }
        // clearAdInstance is virtual, so subclass overrides such as RewardedAd2 resetting
        // videoCompleted run here.
        clearAdInstance(false);
        try {
            CasContentAd listener = this.eventListener;
            if (listener != null) {
                MultiPurposeHolder unityAd = getUnityAd();
                if (unityAd != null) {
                    UnityBridge.send(unityAd, 8, null, 0);
                }
            }
            ScreenAdContent checked = (ScreenAdContent) content;
        } catch (AssertionError ae) {
            throw ae;
        } catch (Throwable t) {
            Logger2.log(6, this,
                    "On Ad Dismissed " + Log.getStackTraceString(t));
        }
        ScreenAdContent screenContent = (ScreenAdContent) content;
        if (autoLoadEnabled) {
            loadAdWithDelay(1);
        }
    }

    @Override
    public final void onAdEvent(AdRevenueTarget ad) {
        ad.getClass();
        // Only the displayed ad with a listener cancels the shared job; dispatch 8 and impression
        // event 9 follow only when listener.onShown returns true.
        if (this == displayedAd) {
            CasContentAd listener = eventListener;
            if (listener != null) {
                HandlerJob task = activeTask;
                if (task != null) {
                    task.cancel();
                }
                activeTask = null;
                if (listener.onShown(ad, this)) {
                    CASExecutors.runOnMain(new DispatchRunnable2(8, this, listener));
                    TrackingEvent eventTask = listener.mainAdapter.eventFactory.createEvent(9);
                    if (eventTask != null) {
                        JsonBuilder params = eventTask.data;
                        String mode = showFromActivity ? "A" : "M";
                        params.key("show_mode");
                        params.stringValue(mode);
                        eventTask.attach(listener, null);
                        CASExecutors.runOnBackground(eventTask);
                    }
                }
            }
        }
    }

    public final void setAutoShowEnabled(boolean enabled) {
        // When the value is unchanged, nothing is logged and the queue is left alone.
        if (enabled != autoShowEnabled) {
            autoShowEnabled = enabled;
            Logger2.log(3, this,
                    "Set auto show enabled: " + enabled);
            AdRegistry registry = Logger2.adRegistry;
            synchronized (registry.lock) {
                // Drop this ad and cleared references from the queue, keep the order of the others
                int size = registry.autoShowQueue.size();
                for (int i = 0; i < size; i++) {
                    Reference reference = (WeakReference) registry.autoShowQueue.removeFirst();
                    ScreenAd queued = (ScreenAd) reference.get();
                    if (queued != null && queued != this) {
                        registry.autoShowQueue.addLast(reference);
                    }
                }
                // Enabling appends this ad after the surviving entries, so it appears in the queue
                // exactly once.
                if (enabled) {
                    registry.autoShowQueue.addLast(new WeakReference<>(this));
                }
            }
        }
    }
}
