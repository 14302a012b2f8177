/*
 * Fills a skip-style splash screen, laid out from dalmeria_ad_interstitial_play_page_2, with a
 * still image. The superclass receives the layout and calls these hooks, which find their views in
 * adContainer. The skip button dismisses the host, a tap on the image clicks through, and no icon
 * view is made.
 */
package com.dalmeria.sdk.splash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dalmeria.sdk.NativeAdView;
import com.dalmeria.sdk.common.view.AdCountDownButton;
import com.dalmeria.sdk.host.AdHost;
import com.dalmeria.sdk.host.NativeAdHost;
import com.dalmeria.sdk.host.ViewUtils;
import com.dalmeria.sdk.overlay.SkipAdView;
import com.dalmeria.sdk.publish.R;
import com.dalmeria.sdk.rtb.AdSlotConfig;

/**
 * A splash screen with the ad's image and a skip button; a tap on the image opens the ad.
 */
public class StaticAdView extends SkipAdView {

    public StaticAdView(AdHost adHost, NativeAdView nativeAdView, AdCountDownButton button, AdSlotConfig config) {
        super(adHost, nativeAdView, button, config, R.layout.dalmeria_ad_interstitial_play_page_2);
    }

    @Override
    public Button createButton() {
        Button skip = adContainer.findViewById(R.id.dalmeria_ad_btn_skip);
        skip.setOnClickListener(view -> adHost.dismiss());
        return skip;
    }

    @Override
    public View createIconView() {
        // This screen has no icon, so the hook returns null.
        return null;
    }

    @Override
    public View createContentView() {
        ImageView media = adContainer.findViewById(R.id.dalmeria_inter_ad_media);
        // The image loads only for a native host that has materials; otherwise the view stays
        // empty but still takes taps.
        if (adHost instanceof NativeAdHost && ((NativeAdHost) adHost).materials != null) {
            ViewUtils.loadImage(media, ((NativeAdHost) adHost).materials.getCompanionAsset());
        }
        media.setOnClickListener(view -> adHost.click());
        return media;
    }
}
