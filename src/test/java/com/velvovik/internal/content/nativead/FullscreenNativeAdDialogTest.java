/*
 * Shows a FullscreenNativeAdDialog for a stub native ad and follows its life cycle. Showing
 * reports one shown event and locks the activity to portrait. The close button stays hidden until
 * the main looper passes the countdown. Tapping it dismisses the dialog, destroys the ad and
 * restores the activity's orientation.
 */
package com.velvovik.internal.content.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FullscreenNativeAdDialogTest {

    /**
     * Stub native ad that records whether the dialog destroyed it.
     */
    static final class Ad extends com.velvovik.mediation.MediationNativeAd {
        boolean destroyed;

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    /**
     * Searches depth-first for a clickable ImageView. Children are visited from last to first, so
     * in each group the view added last, which is drawn on top, is found first.
     */
    private static ImageView findCloseButton(View view) {
        if (view instanceof ImageView && view.hasOnClickListeners()) return (ImageView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                ImageView found = findCloseButton(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theCloseButtonAppearsAfterTheCountdownAndEndsTheAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set to unspecified first so that the restore at the end can be told apart from the
        // portrait lock.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        Ad ad = new Ad();
        ad.setHeadline("Find the cat");
        NativeAdContainerTest.Recorder recorder = new NativeAdContainerTest.Recorder();
        ad.setListener(recorder);

        FullscreenNativeAdDialog dialog = new FullscreenNativeAdDialog(activity, ad, 3000, 0);
        dialog.show();
        assertEquals(1, recorder.shown);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        ImageView close = findCloseButton(dialog.getWindow().getDecorView());
        assertEquals(View.GONE, close.getVisibility());

        // Four seconds runs past the 3000 given to the dialog, so the countdown's posted work has
        // run and the button is visible.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // The click's dismissal work is posted, so the looper must run before the dialog, ad and
        // orientation are checked.
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertTrue(ad.destroyed);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }
}
