package com.velvovik.internal.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.velvovik.internal.consent.ConsentManager;
import com.velvovik.internal.consent.IabConsentData;
import com.velvovik.internal.mediation.ActivityContext;
import com.velvovik.mediation.LogTagProvider;

import unnamed.ConsentInfo;

/**
 * The mediation's service locator and log. One instance; its services hang on static fields so
 * that every part of the SDK reaches them the same way.
 */
public final class Logger2 implements LogTagProvider {

    public static final Logger2 instance = new Logger2();
    public static final Logger2 INSTANCE = instance;

    /** Tag of every log line. */
    public static String tag = "CAS.AI";
    /** Lowest Android log priority that is written; debug mode lowers it to VERBOSE. */
    public static int logLevel = Log.INFO;
    private static boolean debugMode;

    public static volatile Context appContext;
    /** The app's context and resumed Activity. */
    public static final ActivityContext contextService = new ActivityContext();
    public static final SdkServices services = contextService;
    public static final ActivityContext activityContext = contextService;
    public static final EnvironmentInfo environment = new EnvironmentInfo();
    public static final EnvironmentInfo deviceInfo = environment;
    public static final GeoInfo location = new GeoInfo();
    public static final ConnectionInfo network = new ConnectionInfo();
    public static final ConsentInfo consentInfo = new ConsentInfo();
    public static final IabConsentData iabConsent = new IabConsentData();
    public static final Startup startup = new Startup();
    public static final AdRegistry adRegistry = new AdRegistry();
    public static final ImageLoader imageLoader = new ImageLoader();
    /** The consent flow of the app. */
    public static final ConsentManager consentManager = new ConsentManager();
    /** The consent dialog on screen, if any. */
    public static final DialogState dialogState = new DialogState();

    /** The app's own id of the user, sent with bid requests. */
    public static volatile String userId;
    /** The app's tag sent with the SDK's events (game id and suffix, at most 25 characters). */
    public static volatile String appTag;
    /** Extra settings the game handed over at initialization. */
    public static final java.util.HashMap<Object, Object> extras = new java.util.HashMap<>();
    /** Bit 0: the region whose privacy rules apply is known. */
    public static volatile int flags;
    /** 1 while the settings come from the local cache rather than the server. */
    public static volatile int configMode;
    private static volatile boolean testMode;
    /** Milliseconds an ad waits after loading before it is reported. */
    private static volatile int cooldown;
    /** Seconds between two full-screen ads, whatever the app set. */
    private static volatile int minShowInterval;

    private Logger2() {
    }

    /** Writes msg at the priority level, prefixed by the source's log tag, when level is enabled. */
    public static void log(int level, Object src, String msg) {
        if (level < logLevel) return;
        String prefix = src instanceof LogTagProvider ? ((LogTagProvider) src).getLogTag() : null;
        Log.println(level, tag, prefix == null || prefix.isEmpty() ? msg : prefix + ": " + msg);
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isDebug() {
        return debugMode;
    }

    public static boolean isLogEnabled() {
        return logLevel <= Log.DEBUG;
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
        logLevel = enabled ? Log.VERBOSE : Log.INFO;
    }

    /** Starts the SDK's services for the app; later calls do nothing. */
    public void initialize(Context context) {
        synchronized (this) {
            if (appContext != null) return;
            appContext = context.getApplicationContext();
        }
        contextService.attach(context);
        environment.read(appContext);
        SharedPreferences iab = PreferenceManager.getDefaultSharedPreferences(appContext);
        iab.registerOnSharedPreferenceChangeListener(iabConsent);
        for (String key : iab.getAll().keySet()) {
            iabConsent.onSharedPreferenceChanged(iab, key);
        }
        SharedPreferences prefs = getPreferences();
        consentInfo.gdprPrivacy = prefs.getInt("privacy_gdpr", 0);
        consentInfo.ccpaPrivacy = prefs.getInt("privacy_ccpa", 0);
        startup.setReady();
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    /** The SDK's own preferences. */
    public static SharedPreferences getPreferences() {
        return appContext.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE);
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    /** Whether the consent flow runs in debug mode (test ads ask for consent everywhere). */
    public static boolean isPersonalizedAllowed() {
        return testMode;
    }

    public static int getCooldown() {
        return cooldown;
    }

    public static int getMinShowInterval() {
        return minShowInterval;
    }

    /** Applies the limits of the remote settings. */
    public static void setLimits(int cooldownMillis, int minShowIntervalSeconds) {
        cooldown = cooldownMillis;
        minShowInterval = minShowIntervalSeconds;
    }

    /** Runs task once an Activity is on screen; true when it has to wait for one. */
    public static boolean waitForActivity(Runnable task) {
        return contextService.waitForActivity(task);
    }

    /** Whether flow has to wait until the SDK started. */
    public static boolean shouldPostpone(Object flow) {
        return !startup.isReady();
    }

    /** Runs flow (a Runnable) again once the SDK started; true when it had to wait. */
    public static boolean postpone(Object flow) {
        if (startup.isReady()) return false;
        startup.whenReady((Runnable) flow);
        return true;
    }

    public void logError(String where, Throwable error) {
        log(Log.ERROR, this, where + ": " + Log.getStackTraceString(error));
    }

    public Context getContext() {
        return appContext;
    }

    @Override
    public String getLogTag() {
        return "";
    }
}
