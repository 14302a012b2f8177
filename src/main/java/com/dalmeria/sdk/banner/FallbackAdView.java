package com.dalmeria.sdk.banner;

import android.view.View;
import android.widget.Button;

import com.dalmeria.sdk.NativeAdView;
import com.dalmeria.sdk.common.view.AdCountDownButton;
import com.dalmeria.sdk.host.NativeAdHost;
import com.dalmeria.sdk.overlay.ImageAdView;
import com.dalmeria.sdk.publish.R;
import com.dalmeria.sdk.rtb.AdSlotConfig;

/**
 * The end card of an ad whose layout needs an image it does not have: texts and call to action
 * only.
 */
public class FallbackAdView extends ImageAdView {

    public FallbackAdView(NativeAdHost adHost, NativeAdView nativeAdView, AdCountDownButton button, AdSlotConfig config) {
        super(adHost, nativeAdView, button, config, R.layout.dalmeria_ad_interstitial_end_page_default);
    }

    @Override
    public Button createButton() {
        return EndCardViews.cta(adContainer, adHost);
    }

    @Override
    public View createIconView() {
        adContainer.findViewById(R.id.dalmeria_inter_ad_icon).setVisibility(View.GONE);
        return null;
    }

    @Override
    public View createContentView() {
        return EndCardViews.texts(adContainer, (NativeAdHost) adHost);
    }
}
