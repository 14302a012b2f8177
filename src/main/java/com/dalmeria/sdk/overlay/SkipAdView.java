/*
 * Overlays for splash-style ads, fixed at animationType 3. create returns VideoAdView when the
 * splash slot config has a nonzero layout type and StaticAdView otherwise. animateView is
 * overridden without any binding, so only the container and the icon get animations from the base
 * attach. showsCountdown returns false, so the previous overlay's container stays in the view.
 * attachTo then cancels the countdown timer and schedules the countdown button's fade-in after
 * skipDelay seconds, like the image overlays.
 */
package com.dalmeria.sdk.overlay;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.dalmeria.sdk.rtb.AdPlacementPolicy;
import com.dalmeria.sdk.rtb.AdSlotConfig;
import com.dalmeria.sdk.NativeAdView;
import com.dalmeria.sdk.common.view.AdCountDownButton;
import com.dalmeria.sdk.host.AdHost;
import com.dalmeria.sdk.timer.CountdownTimer;
import com.dalmeria.sdk.splash.StaticAdView;
import com.dalmeria.sdk.splash.VideoAdView;
import com.dalmeria.sdk.thread.MainThread;

import unnamed.AnimUtils;

public abstract class SkipAdView extends AdOverlay {
    public SkipAdView(AdHost adHost, NativeAdView nativeAdView, com.dalmeria.sdk.common.view.AdCountDownButton adCountDownButton, AdSlotConfig adSlotConfig, int layoutResId) {
        super(adHost, nativeAdView, adCountDownButton, adSlotConfig, layoutResId, 3);
    }

    /**
     * No placement policy or no splash config gives a null config, which means layout type 0 and
     * thus StaticAdView.
     */
    public static SkipAdView create(AdHost adHost, NativeAdView nativeAdView, com.dalmeria.sdk.common.view.AdCountDownButton adCountDownButton) {
        AdSlotConfig splashAsset;
        if (adHost.bundle.ad.hasPlacementPolicy()) {
            AdPlacementPolicy policy = adHost.bundle.ad.placementPolicy;
            if (policy == null) {
                policy = AdPlacementPolicy.DEFAULT;
            }
            if (policy.hasSplashConfig()) {
                splashAsset = policy.splashConfig;
                if (splashAsset == null) {
                    splashAsset = AdSlotConfig.DEFAULT;
                }
            } else {
                splashAsset = null;
            }
        } else {
            splashAsset = null;
        }
        int splashLayoutType = splashAsset != null ? splashAsset.layoutType : 0;
        return splashLayoutType != 0 ? new VideoAdView(adHost, nativeAdView, adCountDownButton, splashAsset) : new StaticAdView(adHost, nativeAdView, adCountDownButton, splashAsset);
    }

    @Override
    public final void animateView(View contentView, boolean disableAnimation, boolean disableTransitionAnimation) {
        ViewGroup skipAdView = (ViewGroup) contentView;
    }

    @Override
    public boolean attachTo(AdOverlay prevViewController) {
        if (!super.attachTo(prevViewController))
            return false;
        //取消倒计时标识
        CountdownTimer timer = countdownButton.timer;
        if (timer != null) {
            // Marks the timer cancelled and drops its queued what=1 messages while holding the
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
        // Negative skipDelay means 3 seconds and 0 means no delay; for example, 2 gives 2000 ms.
        startDelayMs = (startDelayMs < 0 ? 3 : startDelayMs) * 1000L;
        if (startDelayMs > 0) {
            if (countdownButton.getVisibility() == View.VISIBLE) {
                countdownButton.clearAnimation();
                countdownButton.setVisibility(4);
            }
            Handler handler = MainThread.handler;
            // Any earlier pending fade-in is dropped so only the latest schedule fires.
            handler.removeCallbacks(fadeInTask);
            handler.postDelayed(fadeInTask, startDelayMs);
        } else if (countdownButton.getVisibility() != View.VISIBLE) {
            countdownButton.setVisibility(View.VISIBLE);
            Animation fadeInAnimation = AnimUtils.alpha(0f, 1f, 200L);
            fadeInAnimation.setInterpolator(new DecelerateInterpolator(1.5f));
            fadeInAnimation.setFillAfter(true);
            countdownButton.startAnimation(fadeInAnimation);
        }
        adHost.onOverlayAttached(animationType);
        return true;
    }

    @Override
    public final boolean showsCountdown() {
        return false;
    }
}
