/*
 * Shows one mediation native ad as a non-cancelable fullscreen dialog over an activity. onCreate
 * locks the activity's orientation, builds the content through the overridable createContentView,
 * draws the window behind the system bars with insets turned into padding, and reports onAdShown.
 * This class's createContentView also starts a CloseCountdownTimer that reveals the close button
 * after timeoutMillis, and clicking that button dismisses the dialog. onStop undoes the
 * orientation lock, cancels any timer, reports close and dismissal, and destroys the ad; the
 * saved-orientation and timer fields link these two halves.
 */
package com.velvovik.internal.content.nativead;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.sdk.nativead.NativeAdTemplateView;
import com.moloco.sdk.internal.publisher.i0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import java.util.Objects;

import search.find.hidden.object.games.finding.picture.seek.free.R;

import unnamed.DialogBase;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import unnamed.AdSize2;

public class FullscreenNativeAdDialog extends DialogBase implements View.OnClickListener {
    /**
     * Holds the requested orientation captured in onCreate, which onStop puts back. It stays
     * UNSPECIFIED if reading the orientation fails.
     */
    public int savedOrientation;
    /**
     * Set by createContentView and nulled by the timer's onFinish or by onStop, so it is non-null
     * only while a countdown may still run.
     */
    public CountDownTimer countDownTimer;
    public final Activity activity;
    public final MediationNativeAd ad;
    /**
     * Total close-button delay in ms, handed to the countdown timer.
     */
    public final long timeoutMillis;

    public FullscreenNativeAdDialog(Activity activity, MediationNativeAd ad, long timeoutMillis, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        this.ad = ad;
        this.timeoutMillis = timeoutMillis;
        this.savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Activity activity = this.activity;
        // Window features must be requested before content is set, so this call comes ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Logger2 logger = Logger2.INSTANCE;
        try {
            // Lock the activity to its current orientation while the ad is shown
            int activityOrientation = activity.getRequestedOrientation();
            // Kept for onStop, which restores this value after the lock below.
            savedOrientation = activityOrientation;
            int currentOrientation = activity.getResources().getConfiguration().orientation;
            activity.setRequestedOrientation(
                    currentOrientation == Configuration.ORIENTATION_LANDSCAPE
                            ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (AssertionError assertionError) {
            // AssertionError is rethrown. Any other failure is passed to d.I with a prefix naming
            // the step, so the dialog still shows without the lock.
            throw assertionError;
        } catch (Throwable e) {
            d.I(e, new StringBuilder("Request orientation "), logger, 6);
        }

        // In this class, building the view also starts the countdown.
        View view = createContentView();
        // The back key and outside touches cannot close the dialog. The close button's onClick,
        // which calls dismiss, is the exit this class provides.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(view);

        v.L(getWindow());
        Logger2 logger1 = Logger2.INSTANCE;
        try {
            Window window = getWindow();
            window.getClass();
            // The decor-fits call is made only below API 35. From 35 on it is skipped, and only
            // the bar-background flag is added.
            if (Build.VERSION.SDK_INT < 35) {
                WindowCompat.setDecorFitsSystemWindows(window, false);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } catch (AssertionError assertionError) {
            throw assertionError;
        } catch (Throwable e) {
            d.I(e, new StringBuilder("Set fullscreen failed "), logger1, 6);
        }

        // The insets callback ignores the kind value and pads the root view, so content drawn
        // behind the bars stays clear of them.
        ActionCallbackRouter insetsListener = new ActionCallbackRouter(0);
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
        MediationAdBase ad = this.ad;
        // A missing listener is tolerated; the shown event is then not reported.
        AdCallback listener = ad.getListener();
        if (listener != null) {
            listener.onAdShown(ad);
        }
    }

    /**
     * Sizes the template to the whole screen in dp. For example, 1080 x 2340 px at density 2.625
     * gives 411 x 891 dp after truncation.
     */
    public View createContentView() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        NativeAdTemplateView view = new NativeAdTemplateView(Objects.requireNonNull(getContext()));
        view.setAdTemplateSize(new AdSize2(
                (int) (((float) metrics.widthPixels) / metrics.density),
                (int) (((float) metrics.heightPixels) / metrics.density), 0));
        view.getRenderer$com_velvovik_sdk_android_release().bindAd(view, ad, 0);

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.argb(105, 0, 0, 0));

        float density = metrics.density;
        // Adding 0.5 rounds dp to px. At density 2.625, 30 dp is 78.75 and becomes 79 px, and the
        // 10 dp margin becomes 26 px.
        int size = (int) (30 * density + 0.5f);
        int margin = (int) (density * 10 + 0.5f);
        FrameLayout closeView = new FrameLayout(getContext());

        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
        closeParams.topMargin = margin;
        closeParams.rightMargin = margin;
        closeView.setLayoutParams(closeParams);

        closeView.setBackground(background);

        ImageView button = new ImageView(getContext());
        button.setImageResource(R.drawable.cas_ip_ic_circle_close);
        button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The close button starts hidden and shares the circle with the count text until
        // CloseCountdownTimer.onFinish swaps them.
        button.setVisibility(View.GONE);
        button.setOnClickListener(this);
        closeView.addView(button);

        TextView countText = new TextView(getContext());
        countText.setTextSize(18);
        countText.setGravity(Gravity.CENTER);
        countText.setTextColor(Color.WHITE);
        countText.setShadowLayer(metrics.density * 2, 0, 0, Color.BLACK);
        closeView.addView(countText);

        // start() returns the timer itself, so the field holds the running instance that onStop
        // can cancel.
        countDownTimer = new CloseCountdownTimer(countText, button, this, timeoutMillis).start();
        view.addView(closeView);
        return view;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs each time the dialog regains focus, passing its window to i0.J.
            i0.J(getWindow());
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Logger2 logger = Logger2.INSTANCE;
        try {
            // Puts back the orientation captured in onCreate. On failure the error is logged and
            // teardown continues.
            activity.setRequestedOrientation(savedOrientation);
        } catch (AssertionError assertionError) {
            throw assertionError;
        } catch (Throwable e) {
            d.I(e, new StringBuilder("Restore orientation "), logger, 6);
        }

        // Cancelling keeps onFinish from touching the views after the dialog has stopped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;

        MediationAdBase ad = this.ad;
        AdCallback listener = ad.getListener();
        if (listener != null) {
            // Both close events are reported before destroy, so the listener still receives a live
            // ad.
            listener.onAdClosed(ad);
            listener.onAdDismissed(ad);
        }
        Logger2 logger1 = Logger2.INSTANCE;
        try {
            ad.destroy();
        } catch (AssertionError assertionError) {
            throw assertionError;
        } catch (Throwable e) {
            d.I(e, new StringBuilder("On Destroy ad "), logger1, 6);
        }
    }

    @Override
    public final void onClick(View v) {
        // Throws NullPointerException for a null view; otherwise any click dismisses the dialog,
        // which leads to the teardown in onStop.
        v.getClass();
        dismiss();
    }
}
