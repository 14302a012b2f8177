package com.dalmeria.sdk.interstitial;

import android.graphics.Color;
import android.widget.Button;

import com.dalmeria.sdk.NativeAdView;
import com.dalmeria.sdk.host.AdHost;
import com.dalmeria.sdk.publish.R;
import com.dalmeria.sdk.rtb.AdSlotConfig;

/**
 * Backgrounds and buttons of the overlays on a full-screen ad.
 */
public final class ViewLayoutUtils {

    /** Stands for "no ad": the view is shown at once, without the ad's animation. */
    public static final AdHost NO_HOST = null;

    private ViewLayoutUtils() {
    }

    /** Background type 1 is the given colour, 2 dims what is below, 3 is light; set after the delay. */
    public static void applyBackground(AdHost host, NativeAdView adView, int backgroundType, int color, long delayMillis) {
        int background = backgroundType == 1 ? color : backgroundType == 2 ? 0xCC000000 : 0xFFF5F5F5;
        adView.postDelayed(() -> adView.setBackgroundColor(background), delayMillis);
    }

    /** Button style 1 is the call to action with its label; any other keeps the layout's look. */
    public static void styleButton(Button button, AdHost host, AdSlotConfig placement) {
        if (placement == null || placement.buttonStyle == 1) {
            button.setText(R.string.dalmeria_ad_cta_default);
            button.setAllCaps(false);
            button.setTextColor(Color.WHITE);
        }
    }
}
