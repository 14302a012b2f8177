/*
 * Shows an interstitial ad inside a host activity through an ActivityDelegate. onCreate gets the
 * InterstitialController from the launch intent via AdRegistry and finishes the activity if none
 * is found. It then inflates the layout, binds the advertiser, label, options and close-countdown
 * views, lets the subclass fill in setupContent, and only then reports onShown. The close button's
 * countdown timer is paused in onPause and resumed in onResume, and onDestroy stops it, reports
 * onDismissed at most once and destroys the ad. Activity results reach the controller only when
 * they match the request code last set.
 */
package com.dalmeria.sdk.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalmeria.sdk.Ad;
import com.dalmeria.sdk.AdOptionsView;
import com.dalmeria.sdk.NativeAdView;
import com.dalmeria.sdk.common.view.AdCountDownButton;
import com.dalmeria.sdk.AdError;
import com.dalmeria.sdk.internal.ActivityDelegate;
import com.dalmeria.sdk.internal.AdRegistry;
import com.dalmeria.sdk.internal.InterstitialController;
import com.dalmeria.sdk.publish.R;
import com.dalmeria.sdk.timer.CountdownTimer;
import com.dalmeria.sdk.util.ResourceUtils;
import com.dalmeria.sdk.ui.UiHelper;

import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseInterstitialActivity extends ActivityDelegate {
    public InterstitialController callback;
    public NativeAdView nativeAdView;
    public LinearLayout tagLayout;
    public AdOptionsView adOptionsView;
    public TextView labelView;
    public TextView advertiserView;
    public AdCountDownButton countDownButton;
    /**
     * Guards onDismissed so that it fires at most once, even across repeated onDestroy calls.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Zero means no request is pending; the code is reset to 0 after a matching result.
     */
    public int requestCode = 0;

    public BaseInterstitialActivity(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public final void setRequestCode(int i) {
        // The code is kept here and passed to the controller, so both expect the same result.
        this.requestCode = i;
        if (this.callback != null) {
            this.callback.setRequestCode(i);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Objects.toString(data);
        // Results for any other request code are ignored.
        if (requestCode == this.requestCode) {
            if (this.callback != null) {
                this.callback.onActivityResult(requestCode, resultCode);
            }
            this.requestCode = 0;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Immersive mode is applied again each time the window regains focus.
        if (hasFocus) {
            Window window = this.activity.getWindow();
            if (window != null) {
                UiHelper.applyImmersiveMode(window);
            }
        }
    }

    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onCreate() {
        try {
            // Any exception while reading the controller from the intent finishes the activity
            // before any layout is set.
            this.callback = AdRegistry.fromIntent(this.activity.getIntent());
        } catch (Exception e) {
            AdError adError = AdError.INTERNAL_ERROR;
            if (this.callback != null) {
                this.callback.onError(adError);
            }
            this.activity.finish();
            return;
        }

        // A null controller also finishes the activity without showing anything.
        if (this.callback == null) {
            this.activity.finish();
            return;
        }

        Window window = this.activity.getWindow();
        if (window != null) {
            UiHelper.applyImmersiveMode(window);
        }

        View view = ResourceUtils.inflate(this.activity, R.layout.dalmeria_ad_activity_interstitial, null,
                false);

        this.activity.setContentView(view);

        this.nativeAdView = this.activity.findViewById(R.id.dalmeria_inter_ad_view);
        this.tagLayout = this.activity.findViewById(R.id.inter_ad_tag_layout);
        this.adOptionsView = this.activity.findViewById(R.id.dalmeria_inter_ad_options);
        this.labelView = this.activity.findViewById(R.id.dalmeria_inter_ad_label);
        this.advertiserView = this.activity.findViewById(R.id.dalmeria_inter_ad_advertiser);
        this.countDownButton = this.activity.findViewById(R.id.dalmeria_inter_ad_btn_close);

        // Views are bound before setupContent runs, so subclasses see them filled in, and onShown
        // is reported only if content setup returns normally.
        AdInfoBinder.bind(this.callback, this.advertiserView, this.labelView, this.adOptionsView);
        bindCloseButton(this.countDownButton);

        setupContent();

        this.callback.onShown();
    }

    @Override
    public void onDestroy() {
        if (this.callback != null) {
            WeakHashMap cache = AdRegistry.cache;
        }

        if (this.countDownButton != null) {
            CountdownTimer timer = this.countDownButton.timer;
            if (timer != null) {
                // Stops the countdown for good: the timer is paused under its own lock and its
                // queued handler messages are removed, without saving the time left as onPause
                // does.
                synchronized (timer) {
                    timer.paused = true;
                    timer.handler.removeMessages(1);
                }
            }
        }

        if (this.callback != null && this.destroyed.compareAndSet(false, true)) {
            this.callback.onDismissed();
        }

        // The controller is also the Ad, and it is destroyed after the dismissal has been
        // reported.
        Ad ad = this.callback;
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public void onPause() {
        // Pausing keeps the remaining time. For example, endTime 15000 with now 12000
        // leaves millisLeft 3000.
        if (this.countDownButton != null && !this.countDownButton.completed) {
            CountdownTimer timer = this.countDownButton.timer;
            if (timer != null && !timer.cancelled && !timer.paused) {
                // stop the countdown and keep the time that is left
                synchronized (timer) {
                    timer.paused = true;
                    timer.handler.removeMessages(1);
                }
                // pauseTime and millisLeft are recorded outside the lock, after the handler
                // messages have been removed.
                long now = timer.pauseTime = SystemClock.elapsedRealtime();
                timer.millisLeft = timer.endTime - now;
            }
        }
    }

    @Override
    public void onResume() {
        if (this.countDownButton != null && !countDownButton.completed) {
            CountdownTimer timer = this.countDownButton.timer;
            // Only a timer that was paused and not cancelled is resumed, and a completed countdown
            // is left alone.
            if (timer != null && !timer.cancelled && timer.paused) {
                timer.resume();
            }
        }
    }

    public abstract void setupContent();
}
