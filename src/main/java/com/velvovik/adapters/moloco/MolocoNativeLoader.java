/*
 * Drives the two-step native load. invoke receives the created NativeAd or a create error; it
 * stores the ad and starts its load with this object as listener. onAdLoadSuccess then checks the
 * ad and its assets and hands a MolocoNativeAd to the BaseAdLoader. Failures at either step are
 * mapped to AdError2 and reported, and loadCallback is cleared on the first result so the loader
 * hears of a request at most once.
 */
package com.velvovik.adapters.moloco;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.core.AdLoadListener2;
import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;

import unnamed.AdError2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MolocoNativeLoader implements AdLoadListener2, AdLoad.Listener, Function2<NativeAd, MolocoAdError.AdCreateError, Unit> {

    public final String adUnitId;
    public BaseAdLoader loadCallback;
    public NativeAd ad;

    public MolocoNativeLoader(BaseAdLoader loadCallback, String adUnitId) {
        this.adUnitId = adUnitId;
        this.loadCallback = loadCallback;
    }

    /**
     * MediationAd load callback
     */
    @Override
    public final void onAdLoadSuccess(MolocoAd molocoAd) {
        final BaseAdLoader callback = loadCallback;
        // With no loader left, the success is dropped and no native ad is built.
        if (callback == null) return;
        // Cleared before the checks, so each early return below still leaves the request finished.
        loadCallback = null;

        NativeAd nativeAd = ad;
        // Either missing piece ends the request with an error instead of a native ad: a null ad
        // reports code 0, and null assets report code 10.
        if (nativeAd == null) {
            ((BaseAdLoader) callback).reportError(new AdError2(0, "Moloco native ad is null"));
            return;
        }

        NativeAd.Assets assets = nativeAd.getAssets();
        if (assets == null) {
            ((BaseAdLoader) callback).reportError(new AdError2(10, "Moloco native assets are null"));
            return;
        }

        MolocoNativeAd adObject = new MolocoNativeAd(nativeAd, assets);
        // The creative id comes from the load result, not from the native ad object.
        adObject.setCreativeId(molocoAd.getCreativeId());
        ((BaseAdLoader) callback).onAdLoaded(adObject, null);
    }

    @Override
    public final void onAdLoadFailed(MolocoAdError error) {
        BaseAdLoader callback = loadCallback;
        if (callback != null) {
            ((BaseAdLoader) callback).reportError(MolocoErrorMapper.fromLoadError(error));
        }
        loadCallback = null;
    }

    /**
     * NativeAd create callback
     */
    @Override
    public final Unit invoke(NativeAd o, MolocoAdError.AdCreateError o2) {
        NativeAd nativeAd = (NativeAd) o;
        // Unlike the failure branch, the created ad is stored and loaded even when loadCallback is
        // already null; its later success then returns early without building a native ad.
        if (nativeAd == null) {
            BaseAdLoader callback = loadCallback;
            if (callback != null) {
                ((BaseAdLoader) callback).reportError(MolocoErrorMapper.fromCreateError(
                        (MolocoAdError.AdCreateError) o2));
            }
            loadCallback = null;
        } else {
            ad = nativeAd;
            nativeAd.load(adUnitId, this);
        }
        return Unit.INSTANCE;
    }
}
