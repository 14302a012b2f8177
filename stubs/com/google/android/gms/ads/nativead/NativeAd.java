// Stand-in for Google Mobile Ads' native ad: the assets of the mapper that served it, and the app's own
// rendering calls: a click or impression the app records goes to the mapper, and AdMob reports it to the
// loader's listener unless the mapper overrides its handling.
package com.google.android.gms.ads.nativead;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    private final UnifiedNativeAdMapper mapper;
    private final ResponseInfo responseInfo;
    private final AdListener listener;

    public NativeAd(UnifiedNativeAdMapper mapper, String adapterName, AdListener listener) {
        this.mapper = mapper;
        this.responseInfo = new ResponseInfo(adapterName);
        this.listener = listener;
    }

    public String getHeadline() {
        return mapper.getHeadline();
    }

    public String getBody() {
        return mapper.getBody();
    }

    public String getCallToAction() {
        return mapper.getCallToAction();
    }

    public String getAdvertiser() {
        return mapper.getAdvertiser();
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void performClick(Bundle clickData) {
        mapper.handleClick(null);
        if (!mapper.getOverrideClickHandling()) listener.onAdClicked();
    }

    public boolean recordImpression(Bundle impressionData) {
        mapper.recordImpression();
        if (!mapper.getOverrideImpressionRecording()) listener.onAdImpression();
        return true;
    }

    public void destroy() {
    }
}
