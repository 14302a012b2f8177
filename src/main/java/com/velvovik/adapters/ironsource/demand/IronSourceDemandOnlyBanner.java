/*
 * Loads and shows a banner through ironSource's demand-only banner API. The constructor does all
 * the loading work: it builds the layout in a size chosen from the request, attaches this object
 * as listener, records the unit id and starts the load. The callbacks can therefore arrive at any
 * time after construction. Each callback carries an instance id and is ignored unless that id
 * equals this object's unit id. Load success or failure goes once to the pending loadCallback,
 * while clicks and impressions go to getListener's AdCallback.
 */
package com.velvovik.adapters.ironsource.demand;

import android.app.Activity;
import android.view.View;

import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.NativeAdView2;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;

import unnamed.AdError2;
import kotlin.jvm.internal.Intrinsics;

public final class IronSourceDemandOnlyBanner
        extends MediationAdBase
        implements NativeAdView2, ISDemandOnlyBannerListener {

    public final ISDemandOnlyBannerLayout layout;
    public BannerSource loadCallback;

    public IronSourceDemandOnlyBanner(BannerSource loadRequest, Activity activity) {
        super();
        loadRequest.getClass();
        this.loadCallback = loadRequest;

        BannerAdSettings bannerSettings = (BannerAdSettings) loadRequest;
        int sizeMode = bannerSettings.sizeMode;
        // Size mode 1 maps to LARGE, 2 to RECTANGLE, and any other value, such as 0, to BANNER.
        ISDemandOnlyBannerLayout bannerView = IronSource.createBannerForDemandOnly(activity,
                sizeMode != 1 ? sizeMode != 2 ? ISBannerSize.BANNER : ISBannerSize.RECTANGLE : ISBannerSize.LARGE);
        bannerView.getClass();
        this.layout = bannerView;
        bannerView.setLayoutParams(bannerSettings.createLayoutParams());
        bannerView.setBannerDemandOnlyListener(this);

        BaseAdLoader request = (BaseAdLoader) loadRequest;
        // The unit id must be set before the load starts, because every callback compares its
        // instance id with getUnitId.
        setUnitId(request.unitId);
        IronSource.loadISDemandOnlyBanner(activity, bannerView, request.unitId);
    }

    /**
     * The layout exists from construction onward, so this can return it even before the load
     * completes.
     */
    @Override
    public final View createView(BannerAdSettings request, AdCallback callback) {
        request.getClass();
        callback.getClass();
        return this.layout;
    }

    @Override
    public final void destroy() {
        super.destroy();
        ISDemandOnlyBannerLayout layout = this.layout;
        // The SDK destroy call is made only for a layout that is not already destroyed and still
        // holds a banner view. Otherwise, destroy runs only the superclass cleanup.
        if (!layout.isDestroyed() && layout.getBannerView() != null) {
            IronSource.destroyISDemandOnlyBanner(getUnitId());
        }
    }

    @Override
    public void onBannerAdLoaded(String instanceId) {
        if (Intrinsics.areEqual(instanceId, getUnitId())) {
            BannerSource loadCallback = this.loadCallback;
            if (loadCallback != null) {
                ((BannerAdSettings) loadCallback).onAdLoaded(this, null);
            }
            // Clearing the callback means a repeated load result for the same instance id reaches
            // nobody.
            this.loadCallback = null;
        }
    }

    @Override
    public void onBannerAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
        if (Intrinsics.areEqual(instanceId, getUnitId())) {
            BannerSource loadCallback = this.loadCallback;
            if (loadCallback != null) {
                ((BaseAdLoader) loadCallback).reportError(ironSourceError != null
                        ? v.E(ironSourceError)
                        : AdError2.LOAD_FAILED);
            }
            this.loadCallback = null;
        }
    }

    @Override
    public void onBannerAdClicked(String instanceId) {
        if (Intrinsics.areEqual(instanceId, getUnitId())) {
            AdCallback listener = getListener();
            if (listener != null) {
                listener.onAdClick(this);
            }
        }
    }

    @Override
    public void onBannerAdShown(String instanceId) {
        if (Intrinsics.areEqual(instanceId, getUnitId())) {
            AdCallback listener = getListener();
            if (listener != null) {
                listener.onAdShown(this);
            }
        }
    }

    /**
     * Leaving the application is not forwarded to any listener.
     */
    @Override
    public void onBannerAdLeftApplication(String instanceId) {
    }
}
