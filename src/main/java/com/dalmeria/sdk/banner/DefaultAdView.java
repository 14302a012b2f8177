/*
 * Builds the default end card on the ImageAdView base with its own layout: the icon shows the VAST
 * companion image, while the button and the text block come from EndCardViews.
 */
package com.dalmeria.sdk.banner;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dalmeria.sdk.NativeAdView;
import com.dalmeria.sdk.common.view.AdCountDownButton;
import com.dalmeria.sdk.host.NativeAdHost;
import com.dalmeria.sdk.host.ViewUtils;
import com.dalmeria.sdk.overlay.ImageAdView;
import com.dalmeria.sdk.publish.R;
import com.dalmeria.sdk.rtb.AdSlotConfig;

/**
 * The default end card: the ad's image as its icon, title, description and call to action.
 */
public class DefaultAdView extends ImageAdView {

    public DefaultAdView(NativeAdHost adHost, NativeAdView nativeAdView, AdCountDownButton button, AdSlotConfig config) {
        super(adHost, nativeAdView, button, config, R.layout.dalmeria_ad_interstitial_end_page_default);
    }

    @Override
    public Button createButton() {
        return EndCardViews.cta(adContainer, adHost);
    }

    @Override
    public View createIconView() {
        ImageView icon = adContainer.findViewById(R.id.dalmeria_inter_ad_icon);
        // The icon image is the creative's companion asset, read through the host's materials,
        // which needs adHost as a NativeAdHost here and in createContentView.
        ViewUtils.loadImage(icon, ((NativeAdHost) adHost).materials.getCompanionAsset());
        return icon;
    }

    @Override
    public View createContentView() {
        return EndCardViews.texts(adContainer, (NativeAdHost) adHost);
    }
}
