/*
 * Overlays for image ads, fixed at animationType 2. create chooses the concrete view from the ad's
 * banner slot config and the host's materials. attachTo first runs the base attach. It then
 * cancels the countdown timer, hides the countdown, and shows the countdown button after skipDelay
 * seconds by posting showTask on the main handler. Last, it tells the host the overlay is
 * attached.
 */
package com.dalmeria.sdk.overlay;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.dalmeria.sdk.rtb.AdPlacementPolicy;
import com.dalmeria.sdk.rtb.AdSlotConfig;
import com.dalmeria.sdk.NativeAdView;
import com.dalmeria.sdk.banner.DefaultAdView;
import com.dalmeria.sdk.banner.FallbackAdView;
import com.dalmeria.sdk.banner.TextAdView;
import com.dalmeria.sdk.banner.WebpAdView;
import com.dalmeria.sdk.message.AdImageInfo;
import com.dalmeria.sdk.common.view.AdCountDownButton;
import com.dalmeria.sdk.host.NativeAdHost;
import com.dalmeria.sdk.timer.CountdownTimer;
import com.dalmeria.sdk.thread.MainThread;

import unnamed.AnimUtils;

public abstract class ImageAdView extends AdOverlay {
    public ImageAdView(NativeAdHost adHost, NativeAdView nativeAdView, com.dalmeria.sdk.common.view.AdCountDownButton adCountDownButton, AdSlotConfig adSlotConfig, int layoutResId) {
        super(adHost, nativeAdView, adCountDownButton, adSlotConfig, layoutResId, 2);
    }

    public int getLayoutType() {
        return 0;
    }

    public void release() {
    }

    /**
     * Layout type 0, or no banner config, gives DefaultAdView. Otherwise a primary image gives
     * TextAdView, and an animated image gives WebpAdView unless it is WebP on API 28. Anything
     * else gives FallbackAdView; for example, an animated WebP with no primary image on API 28
     * falls back.
     */
    public static ImageAdView create(NativeAdHost adHost, NativeAdView nativeAdView, com.dalmeria.sdk.common.view.AdCountDownButton adCountDownButton) {
        AdSlotConfig bannerAsset;
        if (adHost.bundle.ad.hasPlacementPolicy()) {
            AdPlacementPolicy policy = adHost.bundle.ad.placementPolicy;
            if (policy == null) {
                policy = AdPlacementPolicy.DEFAULT;
            }
            if (policy.hasBannerConfig()) {
                bannerAsset = policy.bannerConfig;
                if (bannerAsset == null) {
                    bannerAsset = AdSlotConfig.DEFAULT;
                }
            } else {
                bannerAsset = null;
            }
        } else {
            bannerAsset = null;
        }
        int bannerLayoutType = bannerAsset != null ? bannerAsset.layoutType : 0;
        if (bannerLayoutType == 0)
            return new DefaultAdView(adHost, nativeAdView, adCountDownButton, bannerAsset);
        AdImageInfo imageInfo;
        if ((adHost.materials != null) && ((imageInfo = adHost.materials.getPrimaryImage()) != null)) {
            return new TextAdView(adHost, nativeAdView, adCountDownButton, bannerAsset, imageInfo);
        } else if (
                (adHost.materials != null)
                        && ((imageInfo = adHost.materials.getAnimatedImage()) != null)
                        && ((android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.P) || (!"image/webp".equalsIgnoreCase(imageInfo.mimeType))))
            return new WebpAdView(adHost, nativeAdView, adCountDownButton, bannerAsset, imageInfo);
        else {
            return new FallbackAdView(adHost, nativeAdView, adCountDownButton, bannerAsset);
        }
    }

    @Override
    public boolean attachTo(AdOverlay prevViewController) {
        if (!super.attachTo(prevViewController))
            return false;
        //取消倒计时标识
        CountdownTimer timer = countdownButton.timer;
        if (timer != null) {
            // The cancel flag and the removal of queued what=1 messages happen together under the
            // timer's monitor.
            synchronized (timer) {
                timer.cancelled = true;
                timer.handler.removeMessages(1);
            }
        }
        countdownButton.countdownCancelled = true;
        countdownButton.setCountdownVisible(false);
        final FadeInTask fadeInTask = this.showTask;
        long startDelayMs = 3;
        if (this.placement != null)
            startDelayMs = this.placement.skipDelay;
        // skipDelay is in seconds: negative values become 3, and 0 shows the button at once. For
        // example, 5 gives 5000 ms.
        startDelayMs = (startDelayMs < 0 ? 3 : startDelayMs) * 1000L;
        if (startDelayMs > 0) {
            if (countdownButton.getVisibility() == View.VISIBLE) {
                countdownButton.clearAnimation();
                // 4 is View.INVISIBLE, which hides the button but keeps its layout space until the
                // fade-in.
                countdownButton.setVisibility(4);
            }
            Handler handler = MainThread.handler;
            // Removing pending callbacks first keeps a repeated attach from leaving two fade-ins
            // queued.
            handler.removeCallbacks(fadeInTask);
            handler.postDelayed(fadeInTask, startDelayMs);
        } else if (countdownButton.getVisibility() != View.VISIBLE) {
            // With no delay, the same fade that FadeInTask performs runs inline.
            countdownButton.setVisibility(View.VISIBLE);
            Animation fadeInAnimation = AnimUtils.alpha(0f, 1f, 200L);
            fadeInAnimation.setInterpolator(new DecelerateInterpolator(1.5f));
            fadeInAnimation.setFillAfter(true);
            countdownButton.startAnimation(fadeInAnimation);
        }
        ((NativeAdHost) adHost).onOverlayAttached(animationType);
        return true;
    }
}
