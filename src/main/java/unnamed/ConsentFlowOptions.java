package unnamed;

import android.app.Activity;

/** How the consent flow is shown: automatically or not, once or forced, where, and who hears the result. */
public final class ConsentFlowOptions {
    public boolean autoPresent = true;
    public ConsentResult result;
    public Activity activity;
    public String policyUrl;
    public boolean showOnce;
    public boolean forced;
}
