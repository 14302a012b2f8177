/*
 * Runnable that reveals the owner's countdown button with a 200 ms decelerating fade from 0 to 1
 * alpha, and does nothing if the button is already visible.
 */
package com.dalmeria.sdk.overlay;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import unnamed.AnimUtils;

public final class FadeInTask implements Runnable {
    public final AdOverlay owner;

    public FadeInTask(AdOverlay owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdOverlay owner = this.owner;
        if (owner.countdownButton.getVisibility() != View.VISIBLE) {
            owner.countdownButton.setVisibility(View.VISIBLE);
            Animation fadeInAnimation = AnimUtils.alpha(0f, 1f, 200L);
            fadeInAnimation.setInterpolator(new DecelerateInterpolator(1.5f));
            // Fill-after keeps the final alpha once the animation ends.
            fadeInAnimation.setFillAfter(true);
            owner.countdownButton.startAnimation(fadeInAnimation);
        }
    }
}
