// Stand-in for androidx.core's posted recreation step (not on Maven Central) under the name the decompiler gave it: kind 1 unregisters the callbacks.
package unnamed;

import android.app.Application;

public final class ApplicationTask implements Runnable {
    public final int kind;
    public final Application application;
    public final Application.ActivityLifecycleCallbacks callbacks;

    public ApplicationTask(int kind, Application application, Application.ActivityLifecycleCallbacks callbacks) {
        this.kind = kind;
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
