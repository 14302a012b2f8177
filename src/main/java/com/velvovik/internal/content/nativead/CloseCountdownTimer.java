/*
 * Counts down the close delay of a fullscreen native ad dialog, ticking once per second. Each tick
 * writes the seconds left into the text view with a short pulse. The finish hides the text,
 * reveals the close button and clears the dialog's timer reference.
 */
package com.velvovik.internal.content.nativead;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CloseCountdownTimer extends CountDownTimer {
    public final TextView countText;
    public final ImageView closeButton;
    public final FullscreenNativeAdDialog dialog;

    public CloseCountdownTimer(TextView countText, ImageView closeButton, FullscreenNativeAdDialog dialog, long countMillis) {
        // The tick interval is fixed at 1000 ms, and countMillis is the total delay.
        super(countMillis, 1000);
        this.countText = countText;
        this.closeButton = closeButton;
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors, so one is added to round the count up. With 4200 ms left it
        // shows "5", and with 999 ms left it shows "1".
        String str = String.valueOf(((int) (millisUntilFinished / 1000)) + 1);
        TextView countText = this.countText;
        countText.setText(str);

        // Stretches the text horizontally to 1.5 times its width and back over 300 ms on every
        // tick.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(countText, "scaleX", 1f, 1.5f, 1f);
        animatorSet.play(scaleX);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    @Override
    public void onFinish() {
        countText.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        // Clearing the field tells FullscreenNativeAdDialog.onStop that there is no running timer
        // left to cancel.
        dialog.countDownTimer = null;
    }
}
