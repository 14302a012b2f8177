/*
 * Drives a shared FadeTarget from a ValueAnimator whose animated value must be a Float, otherwise
 * the cast throws ClassCastException. Kinds 1 and 2 pass each frame's value to setProgress. Kind 0
 * and every kind other than 1 or 2 apply the value as alpha to whichever of the target's three
 * views are present. The target is read again on every frame, so views assigned or cleared on it
 * during the animation take effect on the next update.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final FadeTarget host;
    public final int kind;

    /**
     * Arguments arrive as target then index, and the index becomes kind, which selects the branch
     * on every update.
     */
    public FadeAnimatorListener(FadeTarget target, int index) {
        this.kind = index;
        this.host = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                FadeTarget target = this.host;
                View firstView = target.firstView;
                // Each view is optional. A null one is skipped, so a target with only one or two
                // views still fades those.
                if (firstView != null) {
                    firstView.setAlpha(alpha);
                }
                View secondView = target.secondView;
                if (secondView != null) {
                    secondView.setAlpha(alpha);
                }
                View thirdView = target.thirdView;
                if (thirdView != null) {
                    thirdView.setAlpha(alpha);
                    return;
                }
                return;
            }
            case 1:
                // The animated float goes to setProgress unchanged. Example: a value of 0.25 calls
                // setProgress(0.25f).
                this.host.setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 2:
                this.host.setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default: {
                float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                FadeTarget target = this.host;
                View firstView = target.firstView;
                if (firstView != null) {
                    firstView.setAlpha(alpha);
                }
                View secondView = target.secondView;
                if (secondView != null) {
                    secondView.setAlpha(alpha);
                }
                View thirdView = target.thirdView;
                if (thirdView != null) {
                    thirdView.setAlpha(alpha);
                    return;
                }
                return;
            }
        }
    }
}
