package unnamed;

import android.location.Location;

import com.velvovik.internal.mediation.ActivityContext;

/**
 * The app's global ad settings, set through the public API before or after initialization. The
 * names instance, INSTANCE, current and settings all lead to the same settings.
 */
public final class AdConfig {
    public static final AdConfig instance = new AdConfig();
    public static final AdConfig INSTANCE = instance;
    public static final AdConfig current = instance;
    public static final AdConfig settings = instance;
    /** Targeting of the user: id, gender, age and keywords. */
    public static final ParamHolder targeting = new ParamHolder();
    /** The manager whose banners are created without a CAS id of their own. */
    public static volatile ActivityContext activityContext;

    /** 0 undefined, 1 accepted, 2 denied; 5 turns autoload off for banners. */
    public volatile int userConsent;
    /** Whether a network unit is enabled when the remote settings do not say. */
    public volatile boolean defaultEnabled = true;
    public volatile Location location;
    /** Seconds between interstitials. */
    public volatile int interstitialInterval;
    /** Whether a failed rewarded load falls back to an interstitial. */
    public volatile boolean rewardedExtraFill = true;
    /** Seconds a banner stays before it is refreshed. */
    public volatile int refreshInterval = 30;
    /** The URL of the app content the ads are shown with, for targeting. */
    public volatile String contentUrl;
    /** Whether ads start with their sound muted. */
    public volatile boolean muteVideo;

    private AdConfig() {
    }
}
