// Shared by the stand-ins of the AppLovin, InMobi and Bigo SDKs: the app's Activity that resumed
// last since the SDK began to follow its application, on which those SDKs show their full-screen
// ads; held weakly and forgotten once destroyed.
package standin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ResumedActivity implements Application.ActivityLifecycleCallbacks {
    private volatile Application followed;
    private volatile WeakReference<Activity> resumed = new WeakReference<>(null);

    /** Follows the Activities of context's application from now on. */
    public void follow(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (application == followed) return;
        followed = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The Activity that resumed last, or null. */
    public Activity get() {
        return resumed.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (resumed.get() == activity) resumed = new WeakReference<>(null);
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
}
