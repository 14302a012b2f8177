/*
 * Builds fade animations; fillAfter is left at its default false, so the view returns to its own
 * alpha when the animation ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * View animations.
 */
public final class AnimUtils {

    private AnimUtils() {
    }

    public static Animation alpha(float from, float to, long durationMillis) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(durationMillis);
        return animation;
    }
}
