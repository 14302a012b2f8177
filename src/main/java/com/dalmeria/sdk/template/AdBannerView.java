package com.dalmeria.sdk.template;

import com.dalmeria.sdk.NativeAdView;
import com.dalmeria.sdk.common.view.AdCountDownButton;
import com.dalmeria.sdk.host.AdHost;
import com.dalmeria.sdk.overlay.AdOverlay;
import com.dalmeria.sdk.rtb.AdSlotConfig;

/**
 * Base of the overlays drawn from an ad's own template; their buttons keep the template's style.
 */
public abstract class AdBannerView extends AdOverlay {

    public AdBannerView(AdHost adHost, NativeAdView nativeAdView, AdCountDownButton button, AdSlotConfig config,
                        int layoutResId, int animationType) {
        super(adHost, nativeAdView, button, config, layoutResId, animationType);
    }
}
