// Stand-in for the Bigo Ads SDK: initialization for an app id; it follows the app's resumed
// Activity, on which its full-screen ads show.
package sg.bigo.ads.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.ResumedActivity;

public final class BigoAdSdk {
    public interface InitListener {
        void onInitialized();
    }

    static volatile Context context;
    private static volatile boolean initialized;
    private static final ResumedActivity resumed = new ResumedActivity();

    private BigoAdSdk() {
    }

    public static String getSDKVersionName() {
        return "5.1.0";
    }

    public static boolean isInitialized() {
        return initialized;
    }

    static Activity resumedActivity() {
        return resumed.get();
    }

    /** An app id that is not numeric leaves the SDK uninitialized, so its loads fail. */
    public static void initialize(Context appContext, String appId, InitListener listener) {
        context = appContext.getApplicationContext();
        resumed.follow(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = appId != null && appId.matches("\\d+");
            listener.onInitialized();
        });
    }
}
