/*
 * Checks under Robolectric that ForegroundActivityTracker reports an Activity as current while it
 * is resumed, and reports null once that Activity pauses.
 */
package com.solrivia.mobile;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForegroundActivityTrackerTest {
    @Test
    public void tracksTheResumedActivityUntilItPauses() {
        Application app = RuntimeEnvironment.getApplication();
        // The tracker only sees lifecycle events that come after this registration, so it has to
        // happen before the Activity is built.
        app.registerActivityLifecycleCallbacks(ForegroundActivityTracker.INSTANCE);
        // setup() drives create, start and resume, so the Activity is already resumed when the
        // first assertion runs.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

        assertSame(controller.get(), ForegroundActivityTracker.current());

        controller.pause();
        assertNull(ForegroundActivityTracker.current());
        app.unregisterActivityLifecycleCallbacks(ForegroundActivityTracker.INSTANCE);
    }
}
