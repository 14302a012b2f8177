/*
 * Hosts one of three SDK screens in a single Activity, chosen by the integer extra that intent()
 * puts on the launch intent. onCreate builds an ActivityDelegate for the landing page or the
 * full-screen ad and then calls its onCreate, while the feedback screen gets an ActivityPresenter
 * instead. Every later lifecycle, back, focus, result and cutout callback goes to the delegate
 * when there is one. So the feedback screen only has its presenter unregistered on destroy and
 * keeps the default back behaviour.
 */
package com.dalmeria.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;

import com.dalmeria.sdk.core.ActivityPresenter;
import com.dalmeria.sdk.core.landing.WebViewActivityImpl;
import com.dalmeria.sdk.feedback.FeedbackActivity;
import com.dalmeria.sdk.interstitial.InterstitialActivity;
import com.dalmeria.sdk.internal.ActivityDelegate;

/**
 * The SDK's one Activity: it hosts the screen its intent names (landing page, full-screen ad,
 * feedback sheet) and hands its lifecycle on to it.
 */
public class AdActivity extends Activity {

    /**
     * Intent extra key that holds one of the SCREEN_ values; a missing extra reads as 0, which
     * matches none of them.
     */
    public static final String EXTRA_SCREEN = "com.dalmeria.sdk.screen";
    public static final int SCREEN_LANDING = 1;
    public static final int SCREEN_INTERSTITIAL = 2;
    public static final int SCREEN_FEEDBACK = 3;

    public ActivityDelegate delegate;
    public ActivityPresenter presenter;

    public static Intent intent(Context context, int screen) {
        Intent intent = new Intent(context, AdActivity.class).putExtra(EXTRA_SCREEN, screen);
        // Starting an Activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only then.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static Intent landingIntent(Context context, String url) {
        return intent(context, SCREEN_LANDING).putExtra("url", url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switch (getIntent().getIntExtra(EXTRA_SCREEN, 0)) {
            case SCREEN_LANDING:
                delegate = new WebViewActivityImpl(this);
                break;
            case SCREEN_INTERSTITIAL:
                delegate = new InterstitialActivity(this);
                break;
            case SCREEN_FEEDBACK:
                presenter = new FeedbackActivity(this);
                presenter.showFeedback();
                return;
            // An unknown or missing screen value closes the Activity at once with no delegate or
            // presenter, so every later callback skips forwarding.
            default:
                finish();
                return;
        }
        delegate.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (delegate != null) {
            delegate.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.onDestroy();
        }
        if (presenter != null) {
            presenter.unregister();
        }
    }

    @Override
    public void onBackPressed() {
        if (delegate != null) {
            delegate.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (delegate != null) {
            delegate.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (delegate != null) {
            delegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
        // getDisplayCutout exists only from API 28, and the root insets are null until the view is
        // attached, hence both checks.
        if (delegate != null && insets != null && Build.VERSION.SDK_INT >= 28) {
            delegate.onDisplayCutout(insets.getDisplayCutout());
        }
    }
}
