/*
 * Keeps the app's Application and its last resumed Activity for the SDK's ad code, and queues work
 * until an Activity is available. attach registers this object for lifecycle callbacks;
 * onActivityResumed stores the Activity weakly and runs the queued tasks, and onActivityPaused
 * drops it again. The ContextService and SdkServices getters all read these same two fields, so
 * every caller sees one shared state.
 */
package com.velvovik.internal.mediation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.ContextService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The app's context and its resumed Activity, held weakly. Jobs that need an Activity wait here
 * for the next one that resumes. managerId names the manager whose ads use this context.
 */
public final class ActivityContext implements ContextService, SdkServices, Application.ActivityLifecycleCallbacks {
    /**
     * Null until attach finds an Application behind the given context; it also acts as the guard
     * that makes attach register only once.
     */
    public volatile Application application;
    /** Holds a WeakReference to the resumed Activity. */
    public final MultiTaskHolder activityHolder = new MultiTaskHolder(null, 2);
    /** True while the app's activity is paused. */
    public volatile boolean paused;
    public volatile String managerId;
    /**
     * Tasks queued by waitForActivity; waitForActivity and setActivity both change it, so each
     * does so only while holding its monitor.
     */
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    public ActivityContext() {
    }

    public ActivityContext(String managerId) {
        this.managerId = managerId;
    }

    public void attach(Context context) {
        // Once an Application is known, later calls return here: callbacks are never registered
        // twice, and an Activity passed to a later call is not stored.
        if (application != null) return;
        Context app = context.getApplicationContext();
        // A context that is not an Application leaves the field null, so the next attach tries
        // again.
        application = app instanceof Application ? (Application) app : null;
        if (application != null) application.registerActivityLifecycleCallbacks(this);
        if (context instanceof Activity) setActivity((Activity) context);
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public Context getContext() {
        return application;
    }

    @Override
    public Activity getActivity() {
        WeakReference reference = (WeakReference) activityHolder.target;
        Activity activity = reference != null ? (Activity) reference.get() : null;
        // A collected or finishing Activity counts as none, so callers never get one that is
        // closing.
        return activity == null || activity.isFinishing() ? null : activity;
    }

    @Override
    public Context appContext() {
        return application;
    }

    @Override
    public Activity currentActivity() {
        return getActivity();
    }

    /** Runs task when an Activity is on screen: now, or when the next one resumes. */
    public boolean waitForActivity(Runnable task) {
        // With an Activity available, the task is not queued and false is returned, so the caller
        // must run it itself; true means it runs in a later setActivity.
        if (getActivity() != null) return false;
        synchronized (waiting) {
            waiting.add(task);
        }
        return true;
    }

    public void setActivity(Activity activity) {
        activityHolder.target = new WeakReference<>(activity);
        ArrayList<Runnable> ready;
        synchronized (waiting) {
            // Copy and clear under the lock, then run outside it, so each queued task runs once
            // and none runs while the lock is held.
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable task : ready) task.run();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        setActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        // Clears only when the paused Activity is the stored one, so a late pause of an older
        // Activity keeps a newer resumed one; a finishing Activity reads as null here, so its
        // reference stays, but getActivity still hides it.
        if (getActivity() == activity) activityHolder.target = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
