/*
 * Shows a mediated banner inside a BannerView2 container. The view picks loaders and loads through
 * the base class, places the rendered ad view in the container, forwards impressions to the main
 * listener, reports load results to an optional Unity bridge, and hands refreshes to a
 * BannerRefresher. In edit mode a coloured TextView placeholder stands in for the ad, and loads
 * only resize it. After a successful show, refresh starts only if the container is attached and
 * visible. A render failure clears the instance and retries with delay 3.
 */
package com.velvovik.internal.content.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvovik.adapters.solrivia.MainThreadTask;
import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.internal.content.CasContentAd;
import com.velvovik.internal.content.ContentError;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.mediation.ActivityContext;
import com.velvovik.internal.services.AdErrorEvent;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.NativeAdView2;
import com.velvovik.mediation.core.SingleAd;
import com.velvovik.plugin.unity.UnityAdViewBridge;
import com.velvovik.plugin.unity.UnityBridge;
import com.velvovik.sdk.AdViewListener;
import com.velvovik.sdk.base.CASExecutors;
import com.moloco.sdk.internal.publisher.i0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import unnamed.AdConfig;
import unnamed.AdError2;
import unnamed.AdSize2;
import unnamed.BannerView2;
import unnamed.UnityListener;

public final class BannerAdView2 extends AbstractAdContent {

    public final BannerView2 adContainer;
    public final BannerRefresher refresher;
    public UnityListener unityListener;

    /**
     * The last refresh interval reported by an initialized adapter; -1 until one is seen.
     */
    public int adapterRefreshDelay = -1;
    /**
     * The interval the refresher reads. A negative value means the global
     * AdConfig.settings.refreshInterval is used instead.
     */
    public volatile int refreshDelay = -1;

    public BannerAdView2(@NonNull Context context,
                         @NonNull BannerView2 bannerView,
                         @NonNull String managerID) {
        // Format 2 makes the settings start in mode 0 with the BANNER size.
        super(context, new BannerAdSettings(2, managerID));
        this.adContainer = bannerView;
        // The refresher keeps this view only through a weak reference.
        this.refresher = new BannerRefresher(this);
        this.adapterRefreshDelay = -1;
        this.refreshDelay = -1;

        // Connect Editor Preview
        if (bannerView.isInEditMode()) {
            TextView bannerMock = new TextView(context);
            bannerMock.setBackgroundColor(Color.rgb(0, 196, 147));
            bannerMock.setTextColor(Color.BLACK);
            bannerMock.setText("CAS Banner View");
            bannerMock.setGravity(Gravity.CENTER);

            // An empty size is replaced by BANNER before measuring, so the placeholder never gets
            // a zero size.
            if (getAdSize().isEmpty()) {
                Logger2.log(3, this, "Set ad size: " + AdSize2.BANNER);
                ((BannerAdSettings) adRequest).onSignalsRequested(AdSize2.BANNER);
            }

            AdSize2 adSize = getAdSize();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float density = displayMetrics.density;
            // For example, a 50 dp height at density 3 gives 150.5, which truncates to 150 px.
            int heightPixels = (int) (adSize.height * density + 0.5F);
            Point sizeInPixel = new Point((int) (adSize.width * density + 0.5F), heightPixels);
            bannerView.addView(bannerMock, sizeInPixel.x, sizeInPixel.y);
        }
    }

    @Override
    public final void destroyAd(@NonNull AdRevenueTarget adInstance) {
        // Refresh is stopped before the views are removed, so a pending tick cannot start a reload
        // during teardown.
        refresher.cancel();

        try {
            ViewGroup adContainer = this.adContainer;
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Throwable e) {
            Logger2.log(6, this, "Remove all child views "
                    + Log.getStackTraceString(e));
        }
        super.destroyAd(adInstance);
    }

    @Override
    public final void onAdReady(@NonNull AdRevenueTarget adInstance) {
        UnityListener listener = unityListener;
        // Event code 6 goes to Unity only when a listener is set and the container exists.
        if (listener != null && adContainer != null) {
            UnityBridge.send((UnityAdViewBridge) listener, 6, null, 0);
        }
    }

    @Override
    public final void loadAdWithDelay(int delaySec) {
        BannerView2 bannerView = this.adContainer;
        // In edit mode nothing is requested from the network. The placeholder is resized to the
        // current ad size and Unity is told the load succeeded.
        if (bannerView != null && bannerView.isInEditMode()) {
            View mock = bannerView.getChildAt(0);
            if (mock != null) {
                AdSize2 adSize = getAdSize();
                ViewGroup.LayoutParams params = mock.getLayoutParams();
                Context context = bannerView.getContext();
                params.width = adSize.widthPixels(context);
                Context context2 = bannerView.getContext();
                params.height = adSize.heightPixels(context2);
                mock.setLayoutParams(params);
            }
            notifyUnityLoaded();
        } else {
            super.loadAdWithDelay(delaySec);
        }
    }

    @Override
    public final void onAdRequest(@NonNull CasContentAd eventListener) {
        // Bit 0x20 is set in onAdShow once the ad view is in the container. Only then is the
        // impression forwarded; otherwise it is just logged.
        if ((eventListener.loadFlags & 0x20) == 0x20) {
            try {
                AdViewListener listener = this.mainHandler;
                if (listener != null) listener.onAdImpression(eventListener);
            } catch (AssertionError e) {
                throw e;
            } catch (Throwable e) {
                Logger2.log(6, this, "On Ad View impression "
                        + Log.getStackTraceString(e));
            }
        } else {
            Logger2.log(5, this, "Impression callback called before ad view is attached: "
                    .concat(eventListener.sourceInfo.name));
        }
    }

    @Override
    public final void onAdShow(@NonNull AdRevenueTarget adInstance) {
        BannerView2 container = this.adContainer;
        NativeAdView2 adView;
        // With no container the ad cannot be shown, so it is destroyed and the instance cleared.
        if (container == null) {
            try {
                adInstance.destroy();
            } catch (AssertionError e) {
                throw e;
            } catch (Throwable e) {
                Logger2.log(6, this, "On Destroy ad "
                        + Log.getStackTraceString(e));
            }
            super.clearAdInstance(false);
        } else {
            // A newly shown ad starts counting visible seconds from zero.
            refresher.refreshCounter = 0;
            try {
                // A loaded instance that is not a NativeAdView2 throws here and takes the
                // render-failure path below.
                adView = (NativeAdView2) adInstance;
                adInstance.setListener(this);
                View loadedView = adView.createView((BannerAdSettings) adRequest, this);
                i0.I(loadedView);

                try {
                    // Old views are removed first. A failure here is logged, and the new view is
                    // still added.
                    container.removeAllViews();
                } catch (AssertionError e) {
                    throw e;
                } catch (Throwable e) {
                    Logger2.log(6, this, "Remove all child "
                            + Log.getStackTraceString(e));
                }
                container.addView(loadedView);
                if (loadedView.getVisibility() != View.VISIBLE) {
                    loadedView.setVisibility(View.VISIBLE);
                }

                notifyUnityLoaded();

                CasContentAd eventListener = this.eventListener;
                if (eventListener != null) {
                    // Bit 32 marks the ad view as attached. When bit 2 is also set, onAdRequest
                    // runs now and, with bit 32 set, forwards the impression.
                    eventListener.checkAndSetFlag(32);
                    if ((eventListener.loadFlags & 2) == 2) {
                        onAdRequest(eventListener);
                    }
                }

                eventListener = this.eventListener;
                if (eventListener != null) {
                    eventListener.onShown(adInstance, this);
                }

                View parent = null;
                // Refresh is scheduled only when the container is attached, visible and in a
                // visible window, and its direct ViewGroup parent, if any, is shown. Otherwise
                // refresh waits for a later scheduleRefresh.
                if (container.getParent() != null && container.getVisibility() == View.VISIBLE && container.getWindowVisibility() == View.VISIBLE) {
                    ViewParent rootView = container.getParent();
                    if (rootView instanceof ViewGroup) parent = (ViewGroup) rootView;

                    if (parent == null || parent.isShown()) {
                        BannerRefresher bannerObserver = this.refresher;
                        bannerObserver.scheduleRefresh(this);
                        // scheduleLoad acts only when no instance is held, so it loads only if the
                        // show left none.
                        this.scheduleLoad();
                    } else {
                        Logger2.log(3, this, "Loaded but view is invisible");
                    }
                } else {
                    Logger2.log(3, this, "Loaded but view is invisible");
                }

                // The container tree is logged only in debug mode when the d.v check passes for
                // level 2.
                if (Logger2.isDebugMode() && d.v(this, 2)) {
                    StringBuilder builder = new StringBuilder("\n");
                    dumpViewTree(builder, container, "", true, 1);
                    Logger2.log(2, this, builder.toString());
                }
            } catch (Throwable e) {
                // Any render failure is reported as an AdErrorEvent on a background executor,
                // carrying the manager tag, format and network. The instance is then cleared and a
                // load retried with delay 3.
                Logger2.log(5, this, "Render banner ad failed " + Log.getStackTraceString(e));
                CasContentAd failedListener = this.eventListener;
                if (failedListener != null) {
                    String managerId = ((BannerAdSettings) adRequest).adTag;
                    ContentError renderError = new ContentError("Render banner ad failed", e);
                    int format = ((BannerAdSettings) adRequest).format;
                    CASExecutors.runOnBackground(new AdErrorEvent(16, managerId, renderError, format,
                            failedListener.sourceInfo.networkId, failedListener.sourceName, 64));
                }
                super.clearAdInstance(false);
                this.loadAdWithDelay(3);
            }
        }
    }

    @Override
    public final void onAdShowFailed(@NonNull AdRevenueTarget adInstance, @NonNull AdError2 error) {
        String message = "Failed: " + error;
        if (d.v(this, 5))
            Logger2.log(5, this, adInstance.getSourceName() + ": " + message);

        // The failed instance is dropped, Unity gets event 2, and a new load follows if auto-load
        // conditions hold.
        super.clearAdInstance(false);
        notifyUnityFailed(error);

        scheduleLoad();
    }

    @Override
    public final void clearAdInstance(boolean fullReset) {
        // A true argument does nothing; only false reaches the base clear.
        if (fullReset) return;
        super.clearAdInstance(false);
    }

    @Override
    public final void load(int threadMode) {
        // A second load is refused while one is running or an ad is already loaded.
        if (loading || loaded) {
            Logger2.log(3, this, "Loading Ad in progress, please wait for the load response");
            return;
        }
        AdRevenueTarget adInstance = this.adInstance;
        // A held SingleAd is destroyed on the main thread with task code 14, and no new load
        // starts in this call.
        if (adInstance != null && adInstance instanceof SingleAd) {
            if (d.v(this, 3)) {
                Logger2.log(3, this, adInstance.getSourceName() + ": Single Ad destroy before load new ad");
            }

            CASExecutors.runOnMain(new MainThreadTask(this, 14));
        } else {
            BannerAdSettings settings = (BannerAdSettings) adRequest;
            // Fall back to the default manager ID when none was set
            if (settings.adTag.length() == 0) {
                ActivityContext activityContext = AdConfig.activityContext;
                if (activityContext != null) {
                    settings.adTag = (String) activityContext.managerId;
                }
            }

            super.load(settings.format);
        }
    }

    @NonNull
    public final AdSize2 getAdSize() {
        return ((BannerAdSettings) this.adRequest).adSize;
    }

    public final void notifyUnityLoaded() {
        try {
            UnityListener listener = this.unityListener;
            if (listener != null) {
                BannerView2 container = this.adContainer;
                if (container != null) {
                    UnityAdViewBridge bridge = (UnityAdViewBridge) listener;
                    bridge.setView(container);
                    UnityBridge.send(bridge, 1, null, 0);
                }
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Throwable e) {
            Logger2.log(6, this, "On Ad View Loaded " + Log.getStackTraceString(e));
        }
    }

    public final void scheduleLoad() {
        // Loads with delay 1 only when auto-load is on, nothing is loading, loaded or held, and a
        // manager tag exists or an activity context can supply one in load.
        boolean shouldLoad = autoLoadEnabled && !loading && !loaded && this.adInstance == null
                && (((BannerAdSettings) this.adRequest).adTag.length() > 0
                || AdConfig.activityContext != null);
        if (shouldLoad) loadAdWithDelay(1);
    }

    public final void notifyUnityFailed(AdError2 error) {
        try {
            UnityListener listener = this.unityListener;
            if (listener != null && this.adContainer != null) {
                UnityBridge.send((UnityAdViewBridge) listener, 2,
                        error.message != null ? error.getMessage() : null, error.code);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Throwable e) {
            Logger2.log(6, this, "Ad View Failed " + Log.getStackTraceString(e));
        }
    }

    @Override
    public final void onAdFailedToLoad(AdError2 error) {
        // Code 1 drops the current instance. If an instance still remains, the previous ad keeps
        // showing, so its refresh count restarts and Unity is told loaded again rather than
        // failed.
        if (error.code == 1) {
            super.clearAdInstance(false);
        }
        if (adInstance == null) {
            notifyUnityFailed(error);
            return;
        }
        refresher.refreshCounter = 0;
        notifyUnityLoaded();
    }

    @Override
    public final String getLogTag() {
        // Appending the size lets log lines tell banners of different sizes apart.
        return super.getLogTag() + getAdSize();
    }

    @Override
    public final void selectLoader(MainAdAdapter adapter) {
        MainAdAdapter prev = adapter;
        super.selectLoader(prev);
        // Only an initialized adapter's interval is recorded. A negative interval is kept in
        // adapterRefreshDelay but leaves refreshDelay unchanged.
        if (prev.isInitialized()) {
            int interval = prev.manager.refreshInterval;
            this.adapterRefreshDelay = interval;
            if (interval > -1) this.refreshDelay = interval;
        }

    }

    /**
     * Appends a text tree of the view hierarchy, up to four levels deep.
     */
    public static void dumpViewTree(
            StringBuilder builder,
            View view,
            String indent,
            boolean isLast,
            int depth) {

        StringBuilder localStringBuilder = builder;
        View localView = view;

        // Callers start at depth 1. Nodes at depth 4 are printed, but their children are not.
        if (depth <= 4) {
            String prefix = (isLast) ? "└── " : "├── ";

            ViewGroup.LayoutParams layoutParams = localView.getLayoutParams();
            // Views without layout params print -1, the same number MATCH_PARENT prints.
            int width = layoutParams != null ? layoutParams.width : -1;
            int height = layoutParams != null ? layoutParams.height : -1;

            // Every state other than VISIBLE, INVISIBLE included, prints as GONE.
            String visibility = (localView.getVisibility() == View.VISIBLE)
                    ? " Visible" : " GONE";

            String idStr = "";
            if (localView.getId() != View.NO_ID) {
                // Ids with no resource entry make getResourceEntryName throw, so the numeric id is
                // printed instead.
                try {
                    idStr = " id=" + localView.getResources().getResourceEntryName(localView.getId());
                } catch (Exception e) {
                    int id = localView.getId();
                    idStr = " id=" + id;
                }
            }

            String className = localView.getClass().getSimpleName();
            localStringBuilder.append(indent)
                    .append(prefix)
                    .append(className + " (w=" + width + ", h=" + height + ")" + idStr + visibility)
                    .append("\n");

            if (localView instanceof ViewGroup && depth < 4) {
                ViewGroup group = (ViewGroup) localView;
                // Children of a non-last node get a vertical bar, so the tree lines stay connected
                // under it.
                String indentChild = indent + (isLast ? "    " : "│   ");

                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    dumpViewTree(
                            localStringBuilder,
                            group.getChildAt(i),
                            indentChild,
                            i == group.getChildCount() - 1,
                            depth + 1);
                }
            }
        }
    }

    /**
     * Clears the instance first, then posts task code 19 to the main handler.
     */
    public static final void postHideView$lambda$0(BannerAdView2 $this) {
        $this.clearAdInstance(false);
        CASExecutors.mainHandler.post(new MainThreadTask($this, 19));
    }
}
