/*
 * Keeps a weak reference to the last resumed Activity, set on resume and cleared on pause, so
 * callers can reach the foreground Activity without keeping it alive. It only sees events after
 * being registered as lifecycle callbacks. current() returns null for an Activity that is
 * finishing or destroyed.
 */
package com.solrivia.mobile

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Tracks the currently resumed Activity.
 */
public object ForegroundActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Written from lifecycle callbacks and read by current() from any thread, so writes must be
     * visible across threads.
     */
    @Volatile
    private var resumedActivity: WeakReference<Activity>? = null

    @JvmStatic
    public fun current(): Activity? {
        val activity = resumedActivity?.get()
        return if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity
        } else {
            null
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // A pause from a different Activity leaves the reference alone unless that Activity is
        // finishing or destroyed, in which case the reference is cleared anyway.
        if (resumedActivity?.get() === activity || activity.isFinishing || activity.isDestroyed) {
            resumedActivity = null
        }
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
