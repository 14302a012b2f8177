/*
 * Runnable that stores a kind code and six untyped slots, then acts on them when run. The typed
 * constructors fix kinds 1, 2, 4 and 5; the generic constructor takes any kind and is the only way
 * to build kind 0, kind 3 or a default-branch call. run casts the slots back to the types its
 * branch expects, so a slot holding the wrong type fails with ClassCastException only at run time.
 * Kind 0 builds and loads a banner view itself; every other kind forwards the slots to one static
 * method.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.applovin.sdk.AppLovinSdkUtils;
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter;
import com.solrivia.mobile.ResponseData;
import com.solrivia.mobile.ads.AdSize;
import com.solrivia.mobile.bannerads.BannerView;
import com.ironsource.adapters.yandex.banner.YandexBannerAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.common.AdRequest;

public final class DeferredAdCall implements Runnable {
    /**
     * Read only by run to choose a branch; 0 to 5 have their own case and any other value takes
     * the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg4;
    public final Object arg3;
    public final Object arg5;

    /**
     * Parameters are not stored in slot order: placement goes to arg2 and customData to arg1, and
     * case 1 reads arg2 before arg1, so the forwarded call receives them in this constructor's
     * order.
     */
    public DeferredAdCall(MaxFullscreenAdImpl fullscreenAd, String placement, String customData, Activity activity, ViewGroup containerView, AdLifecycle lifecycle) {
        this.kind = 1;
        this.target = fullscreenAd;
        this.arg2 = placement;
        this.arg1 = customData;
        this.arg5 = activity;
        this.arg3 = containerView;
        this.arg4 = lifecycle;
    }

    /**
     * primaryId is kept in arg2 and secondaryId in target; case 4 passes arg2 first, then target,
     * which restores the constructor's order.
     */
    public DeferredAdCall(String primaryId, String secondaryId, MaxAdFormat adFormat, String extra, com.applovin.impl.sdk.l sdk, String previousId) {
        this.kind = 4;
        this.arg2 = primaryId;
        this.target = secondaryId;
        this.arg3 = adFormat;
        this.arg1 = extra;
        this.arg5 = sdk;
        this.arg4 = previousId;
    }

    public DeferredAdCall(MediationServiceImpl mediationService, com.applovin.impl.x4 spec, com.applovin.impl.mediation.h adapterWrapper, MaxAdapterParametersImpl parameters, com.applovin.impl.i5 callback, Activity activity) {
        this.kind = 2;
        this.target = mediationService;
        this.arg1 = spec;
        this.arg2 = adapterWrapper;
        this.arg3 = parameters;
        this.arg4 = callback;
        this.arg5 = activity;
    }

    /**
     * callback lands in arg3 and spec in arg4, matching the order in which case 5 reads them.
     */
    public DeferredAdCall(com.applovin.impl.mediation.h adapterWrapper, MaxSignalProvider signalProvider, MaxAdapterSignalCollectionParameters signalParameters, Activity activity, com.applovin.impl.i5 callback, com.applovin.impl.x4 spec) {
        this.kind = 5;
        this.target = adapterWrapper;
        this.arg1 = signalProvider;
        this.arg2 = signalParameters;
        this.arg5 = activity;
        this.arg3 = callback;
        this.arg4 = spec;
    }

    /**
     * The fifth parameter fills arg5 and the sixth fills arg4, so for kind 0 the caller passes the
     * Activity fifth and the MaxAdapterResponseParameters sixth.
     */
    public DeferredAdCall(Object target, Object arg1, Object arg2, Object arg3, Object arg5, Object arg4, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg5 = arg5;
        this.arg4 = arg4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SolriviaMediationAdapter adapter = (SolriviaMediationAdapter) this.target;
                MaxAdViewAdapterListener adViewListener = (MaxAdViewAdapterListener) this.arg1;
                String placementId = (String) this.arg2;
                MaxAdFormat maxAdFormat = (MaxAdFormat) this.arg3;
                Activity activity = (Activity) this.arg5;
                MaxAdapterResponseParameters responseParameters = (MaxAdapterResponseParameters) this.arg4;
                // A destroyed adapter gets no new banner: the rejection event is sent, the
                // listener is told the load failed, and nothing is added to adViewsById.
                if (adapter.destroyed) {
                    SolriviaMediationAdapter.sendAdEvent("adapter-load-rejected", "banner");
                    adViewListener.onAdViewAdLoadFailed(SolriviaMediationAdapter.createDestroyedError());
                    return;
                }
                // Calls without a placement id all share the "<default>" key, so they replace one
                // another's banner.
                String bannerKey = placementId != null ? placementId : "<default>";
                BannerView existingBanner = (BannerView) adapter.adViewsById.get(bannerKey);
                // At most one banner per key is kept: an older one is destroyed and removed before
                // its replacement is stored.
                if (existingBanner != null) {
                    existingBanner.destroy();
                    adapter.adViewsById.remove(bannerKey);
                }
                // The bid size is copied from the ad format; for example a 320 by 50 format gives
                // AdSize(320, 50).
                AppLovinSdkUtils.Size size = maxAdFormat.getSize();
                int width = size.getWidth();
                int height = size.getHeight();
                AdSize biddingAdSize = new AdSize(width, height);
                Object bannerCompanion = BannerView.Companion;
                Context applicationContext = adapter.getApplicationContext();
                // The activity's application context is used when an activity is present; with a
                // null activity the adapter's own application context is used.
                Context context = activity != null ? activity.getApplicationContext() : applicationContext;
                BannerView initializedBannerView = new BannerView(context);
                // The view is stored before load starts, so a later call with the same key
                // destroys it even if its load has not finished.
                adapter.adViewsById.put(bannerKey, initializedBannerView);
                // Each callback wraps the same listener; only the code differs per hook: 0 for
                // clicked, 1 for displayed, 2 for closed.
                initializedBannerView.setOnClicked(new BannerEventCallback(adViewListener, 0));
                initializedBannerView.setOnDisplayed(new BannerEventCallback(adViewListener, 1));
                initializedBannerView.setOnClosed(new BannerEventCallback(adViewListener, 2));
                initializedBannerView.setOnFailed((kotlin.jvm.functions.Function1) new DispatchingFunction(1, adapter, adViewListener));
                // A one-element array passed to both the loaded handler and the load result
                // handler, so a bid stored by one is visible to the other.
                ResponseData[] selectedBid = new ResponseData[1];
                // The static flag is read once, so both handlers get the same value even if the
                // static field changes during the load.
                boolean optimisticLoad = SolriviaMediationAdapter.optimisticLoad;
                initializedBannerView.setOnLoaded(new BannerLoadedHandler(adapter, optimisticLoad, adViewListener, initializedBannerView, selectedBid, placementId));
                initializedBannerView.load(biddingAdSize, SolriviaMediationAdapter.buildLoadParams(responseParameters, maxAdFormat), new BannerLoadResultHandler(adapter, adViewListener, selectedBid, optimisticLoad, initializedBannerView, placementId, bannerKey));
                return;
            case 1:
                // This and the later branches only cast the slots and forward them to a static
                // method; here the order is target, arg2, arg1, arg5, arg3, arg4.
                MaxFullscreenAdImpl.q((MaxFullscreenAdImpl) this.target, (String) this.arg2, (String) this.arg1, (Activity) this.arg5, (ViewGroup) this.arg3, (AdLifecycle) this.arg4);
                return;
            case 2:
                MediationServiceImpl.f((MediationServiceImpl) this.target, (com.applovin.impl.x4) this.arg1, (com.applovin.impl.mediation.h) this.arg2, (MaxAdapterParametersImpl) this.arg3, (com.applovin.impl.i5) this.arg4, (Activity) this.arg5);
                return;
            case 3:
                YandexBannerAdapter.a((YandexBannerAdapter) this.target, (Context) this.arg1, (AdRequest) this.arg2, (BannerAdSize) this.arg3, (BannerAdListener) this.arg5, (FrameLayout.LayoutParams) this.arg4);
                return;
            case 4:
                com.applovin.impl.mediation.ads.a.b((String) this.arg2, (String) this.target, (MaxAdFormat) this.arg3, (String) this.arg1, (com.applovin.impl.sdk.l) this.arg5, (String) this.arg4);
                return;
            case 5:
                com.applovin.impl.mediation.h.s((com.applovin.impl.mediation.h) this.target, (MaxSignalProvider) this.arg1, (MaxAdapterSignalCollectionParameters) this.arg2, (Activity) this.arg5, (com.applovin.impl.i5) this.arg3, (com.applovin.impl.x4) this.arg4);
                return;
            default:
                com.ironsource.mediationsdk.j.b((com.ironsource.mediationsdk.o) this.target, (View) this.arg1, (ISBannerSize) this.arg2, (Context) this.arg3, (FrameLayout.LayoutParams) this.arg5, (com.ironsource.u3) this.arg4);
                return;
        }
    }
}
