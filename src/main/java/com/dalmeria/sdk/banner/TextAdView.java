/*
 * Builds an end card of layout type 1: the ad's image is loaded into the media view, then the
 * shared end card helpers fill the title and description and wire the call to action to the host's
 * click.
 */
package com.dalmeria.sdk.banner;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dalmeria.sdk.NativeAdView;
import com.dalmeria.sdk.common.view.AdCountDownButton;
import com.dalmeria.sdk.host.NativeAdHost;
import com.dalmeria.sdk.host.ViewUtils;
import com.dalmeria.sdk.message.AdImageInfo;
import com.dalmeria.sdk.overlay.ImageAdView;
import com.dalmeria.sdk.publish.R;
import com.dalmeria.sdk.rtb.AdSlotConfig;

/**
 * An end card with the ad's image above its texts and call to action.
 */
public class TextAdView extends ImageAdView {

    /**
     * The image whose url is loaded into the media view; createContentView dereferences it, so it
     * must be set.
     */
    public final AdImageInfo image;

    public TextAdView(NativeAdHost adHost, NativeAdView nativeAdView, AdCountDownButton button, AdSlotConfig config,
                      AdImageInfo image) {
        super(adHost, nativeAdView, button, config, R.layout.dalmeria_ad_interstitial_end_page_1);
        this.image = image;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public Button createButton() {
        return EndCardViews.cta(adContainer, adHost);
    }

    /**
     * Returns no icon view, but unlike the fallback card it hides nothing in the layout.
     */
    @Override
    public View createIconView() {
        return null;
    }

    @Override
    public View createContentView() {
        // The image is requested before the texts are filled, and the card itself is returned as
        // the content view.
        ViewUtils.loadImage((ImageView) adContainer.findViewById(R.id.dalmeria_inter_ad_media), image.url);
        return EndCardViews.texts(adContainer, (NativeAdHost) adHost);
    }
}
