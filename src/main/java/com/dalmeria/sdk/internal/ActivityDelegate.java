package com.dalmeria.sdk.internal;

import android.app.Activity;
import android.content.Intent;
import android.view.DisplayCutout;

import com.dalmeria.sdk.common.view.AdCountDownButton;

/**
 * A screen of the SDK, run inside the host {@link com.dalmeria.sdk.AdActivity}, which hands on
 * its lifecycle.
 */
public abstract class ActivityDelegate {

    public final Activity activity;
    public DisplayCutout cutout;

    public ActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
        activity.finish();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDisplayCutout(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    public void setRequestCode(int requestCode) {
    }

    /** The close button closes the screen once its countdown has run out or an overlay ended it. */
    public void bindCloseButton(AdCountDownButton closeButton) {
        closeButton.setOnClickListener(view -> {
            if (closeButton.completed || closeButton.countdownCancelled) {
                activity.finish();
            }
        });
    }
}
