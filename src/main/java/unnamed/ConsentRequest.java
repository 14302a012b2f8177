package unnamed;

import android.app.Activity;

/**
 * A request to run the consent flow. debugGeography: 0 disabled, 1 acts as in a region that
 * requires consent, 2 as outside it.
 */
public final class ConsentRequest {
    public ConsentCallback callback;
    public Activity activity;
    public String privacyPolicyUrl;
    public int debugGeography;
    public boolean debugMode;
}
