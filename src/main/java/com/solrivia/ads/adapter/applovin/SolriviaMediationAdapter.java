/*
 * Connects AppLovin MAX to the Solrivia SDK for interstitial, rewarded and banner ads. Host code
 * must call setInitParams before MAX calls initialize, which then sets the SDK plugin and starts
 * Solrivia initialization. Each load and show callback logs, sends an adapter event tagged with
 * its format, and passes the work to TaskRunner as a runnable holding this adapter, the MAX
 * listener and the parameters, so the MAX callbacks return at once. Static helpers build privacy
 * and load parameters and result bundles and guard cleanup steps. onDestroy flags the adapter
 * before it schedules teardown.
 */
package com.solrivia.ads.adapter.applovin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.sdk.AppLovinSdk;
import com.solrivia.mobile.SolriviaMobile;
import com.solrivia.mobile.InitParams;
import com.solrivia.mobile.LoadParams;
import com.solrivia.mobile.PrivacyParams;
import com.solrivia.mobile.ResponseData;
import com.solrivia.mobile.SdkPlugin;
import com.solrivia.mobile.UserData;
import com.solrivia.mobile.logger.LogSource;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdActionRunnable;
import unnamed.CallbackRunnable;
import unnamed.DeferredAdCall;
import unnamed.DelegatingTask;
import unnamed.DispatchingFunction;
import unnamed.ErrorReporter;
import unnamed.TaskRunner;

/**
 * AppLovin MAX mediation adapter.
 */
public class SolriviaMediationAdapter extends MediationAdapterBase implements MaxInterstitialAdapter, MaxRewardedAdapter, MaxAdViewAdapter {

    private static final String TAG = "SolriviaMediationAdapter";

    public final HashMap interstitialAdsById = new HashMap<>();
    public final HashMap rewardedAdsById = new HashMap<>();
    public final HashMap adViewsById = new HashMap<>();

    /**
     * Volatile so that the write in onDestroy is visible to other threads without locking.
     */
    public volatile boolean destroyed = false;

    /**
     * The SDK's "applovin_optimistic_load" flag, read after init: when set, MAX hears of a load as
     * soon as the bid is won, before the creative is rendered.
     */
    public static volatile boolean optimisticLoad = false;
    /**
     * Set only through setInitParams, which stores a copy holding the trimmed key. initialize and
     * buildLoadParams read it once into a local, so each call works with a single value even if it
     * is replaced meanwhile.
     */
    public static volatile InitParams initParams = null;

    public SolriviaMediationAdapter(AppLovinSdk appLovinSdk) {
        super(appLovinSdk);
    }

    public static void setInitParams(@NonNull InitParams initParams) {
        Log.i(TAG, "SolriviaMediationAdapter setInitParams");
        // The key is trimmed before the empty check, so a key made only of spaces counts as
        // missing. The stored InitParams keeps the trimmed key together with the given privacy
        // params and custom props.
        String appKey = initParams.getKey().trim();
        if (!appKey.isEmpty()) {
            SolriviaMediationAdapter.initParams = new InitParams(appKey, initParams.getPrivacyParams(), initParams.getCustomProps());
        } else {
            // On an empty key the earlier initParams, possibly null, stays in place, so a later
            // initialize still fails if none was ever set.
            ErrorReporter.report("App key is missing or empty. Provide it via InitParams(key, ...). You can find your app_key in your seller account at seller-portal.example.");
        }
    }

        @Override
    public String getAdapterVersion() {
        return "3.0.0";
    }

    @Override
    public String getSdkVersion() {
        return SolriviaMobile.getVERSION();
    }

    @Override
    public void initialize(MaxAdapterInitializationParameters params, Activity activity, OnCompletionListener onCompletionListener) {
        Log.i(TAG, "SolriviaMediationAdapter initialize");
        InitParams localInitParams = initParams;

        // Without init params the adapter reports INITIALIZED_FAILURE to MAX and returns before it
        // touches the Solrivia SDK.
        if (localInitParams == null) {
            String message = "InitParams are missing. Set them via SolriviaMediationAdapter.setInitParams(InitParams(...)) before AppLovin mediation setup.";
            Log.w(TAG, message);
            onCompletionListener.onCompletion(InitializationStatus.INITIALIZED_FAILURE, message);
            return;
        }

        SolriviaMobile.setSdkPlugin(SdkPlugin.APPLOVIN);

        // Use the application context for init, taken from the activity when one is given.
        Context initContext = getApplicationContext();
        if (activity != null) initContext = activity.getApplicationContext();

        // On this path initialize itself never calls the completion listener. The listener is
        // handed to the SDK inside a DispatchingFunction, together with the init context.
        SolriviaMobile.initialize(initContext, localInitParams, (kotlin.jvm.functions.Function1) new DispatchingFunction(2, initContext, onCompletionListener));
    }

    @Override
    public void loadInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        Log.i(TAG, "SolriviaMediationAdapter loadInterstitialAd");
        // The event is sent before the task is queued, so it is recorded whatever the load task
        // later does.
        sendAdEvent("adapter-load", "interstitial");
        TaskRunner.execute(new AdActionRunnable(this, maxInterstitialAdapterListener, maxAdapterResponseParameters, activity, 1));
    }

    @Override
    public void loadRewardedAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxRewardedAdapterListener maxRewardedAdapterListener) {
        Log.i(TAG, "SolriviaMediationAdapter loadRewardedAd");
        sendAdEvent("adapter-load", "rewarded");
        TaskRunner.execute(new AdActionRunnable(this, maxRewardedAdapterListener, maxAdapterResponseParameters, activity, 2));
    }

    @Override
    public void loadAdViewAd(MaxAdapterResponseParameters maxAdapterResponseParameters, MaxAdFormat maxAdFormat, Activity activity, MaxAdViewAdapterListener maxAdViewAdapterListener) {
        Log.i(TAG, "SolriviaMediationAdapter loadAdViewAd");
        String placementId = maxAdapterResponseParameters.getThirdPartyAdPlacementId();
        sendAdEvent("adapter-load", "banner");
        // Unlike the full-screen loads, the banner task also receives the placement ID, read up
        // front, and the MAX ad format.
        TaskRunner.execute(new DeferredAdCall(this, maxAdViewAdapterListener, placementId, maxAdFormat, activity, maxAdapterResponseParameters, 0));
    }

    @Override
    public void showInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        Log.i(TAG, "SolriviaMediationAdapter showInterstitialAd");
        sendAdEvent("adapter-show", "interstitial");
        TaskRunner.execute(new CallbackRunnable(3, this, maxAdapterResponseParameters, maxInterstitialAdapterListener));
    }

    @Override
    public void showRewardedAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxRewardedAdapterListener maxRewardedAdapterListener) {
        Log.i(TAG, "SolriviaMediationAdapter showRewardedAd");
        sendAdEvent("adapter-show", "rewarded");
        TaskRunner.execute(new CallbackRunnable(6, this, maxAdapterResponseParameters, maxRewardedAdapterListener));
    }

    @Override
    public void onDestroy() {
        // The flag is set before the teardown task is queued, so any reader sees the adapter as
        // destroyed even while teardown is still pending.
        destroyed = true;
        Log.i(TAG, "SolriviaMediationAdapter onDestroy");
        TaskRunner.execute(new DelegatingTask(this, 14));
    }

    /**
     * Runs the block and catches any Throwable, Errors included, so a failing step cannot
     * propagate. The failure is logged and sent as an adapter-destroy-failed event whose props
     * hold the step name and the Throwable's toString.
     */
    public static void runSafely(@NonNull String what, @NonNull Runnable block) {
        try {
            block.run();
        } catch (Throwable t) {
            Log.e(TAG, what.concat(" destroy on bid failure"), t);
            HashMap params = new HashMap<>();
            params.put("what", what);
            params.put("error", t.toString());
            SolriviaMobile.sendEvent("adapter-destroy-failed", params, LogSource.APPLOVIN_ADAPTER);
        }
    }

    public static MaxAdapterError createDestroyedError() {
        // Builds a new MaxAdapterError on each call, with INVALID_LOAD_STATE as the MAX code and
        // 99005 as the third-party code.
        return new MaxAdapterError(MaxAdapterError.INVALID_LOAD_STATE, 99005, "adapter destroyed before load");
    }

    public static Bundle createBundle(@Nullable ResponseData responseData, String placementId) {
        Bundle result = new Bundle();
        // With null response data only placement_id is set. Otherwise creative_id joins the
        // request and bid IDs with a pipe: request r1 and bid b7 give r1|b7, and a null ID shows
        // up as the text null.
        if (responseData != null) {
            String requestId = responseData.getRequestId();
            String bidId = responseData.getBidId();
            result.putString("request_id", requestId);
            result.putString("bid_id", bidId);
            result.putString("creative_id", requestId + "|" + bidId);
        }
        result.putString("placement_id", placementId);
        return result;
    }

    public static void sendAdEvent(@NonNull String event, @NonNull String format) {
        HashMap eventProps = new HashMap<>();
        // Every adapter event carries the mediation plugin name and the ad format.
        eventProps.put("mediation", SdkPlugin.APPLOVIN.getPluginName());
        eventProps.put("format", format);
        SolriviaMobile.sendEvent(event, eventProps, LogSource.APPLOVIN_ADAPTER);
    }

    public static LoadParams buildLoadParams(@NonNull MaxAdapterResponseParameters responseParameters, @Nullable MaxAdFormat maxAdFormat) {
        // Privacy is pushed to the SDK only after it has initialized. Before that the update is
        // skipped with a warning, but load params are still built.
        if (SolriviaMobile.isInitialized()) {
            InitParams localInitParams = initParams;

            Boolean ageRestricted = responseParameters.isAgeRestrictedUser();
            Boolean hasUserConsent = responseParameters.hasUserConsent();
            String consentString = responseParameters.getConsentString();
            Boolean isDoNotSellCcpa = responseParameters.isDoNotSell();

            // GDPR counts as applying when MAX gives any consent answer, true or false, or a
            // non-empty consent string. An empty string counts as no string.
            boolean hasGdpr = hasUserConsent != null || (consentString != null && !consentString.isEmpty());
            String usPrivacyString = null;
            // Follows the four-character IAB US Privacy format: version 1, notice given, opt-out Y
            // or N from MAX's do-not-sell flag, and a dash for the last field. If the do-not-sell
            // flag is unknown, the string stays null.
            if (isDoNotSellCcpa != null) {
                usPrivacyString = Boolean.TRUE.equals(isDoNotSellCcpa) ? "1YY-" : "1YN-";
            }

            // The age-restricted flag is passed twice: once as a primitive, where null becomes
            // false, and once as the raw Boolean, which may be null.
            PrivacyParams privacyParams = new PrivacyParams(
                    Boolean.TRUE.equals(ageRestricted),
                    hasGdpr ? Boolean.TRUE : null,
                    ageRestricted,
                    usPrivacyString,
                    null,
                    null,
                    (consentString != null && !consentString.isEmpty()) ? consentString : null,
                    null
            );

            // The MAX-derived params are combined through withOverlay with the privacy params from
            // setInitParams, or with null when none were set.
            SolriviaMobile.setPrivacyParams(
                    privacyParams.withOverlay(localInitParams != null ? localInitParams.getPrivacyParams() : null)
            );
        } else {
            Log.w(TAG, "AppLovin privacy update skipped: SolriviaMobile is not initialized.");
        }

        Integer age = null;
        String gender = null;
        Map<String, Object> localExtras = responseParameters.getLocalExtraParameters();
        // The instanceof check also rules out a null extras map. Age accepts any Number, truncated
        // by intValue so that 29.7 gives 29, while gender accepts only a String.
        if (localExtras instanceof Map) {
            Object ageObj = localExtras.get("age");
            if (ageObj instanceof Integer) age = (Integer) ageObj;
            else if (ageObj instanceof Number) age = ((Number) ageObj).intValue();
            Object genderObj = localExtras.get("gender");
            if (genderObj instanceof String) gender = (String) genderObj;
        }
        // Values that are missing from the extras, or have the wrong type, fall back to UserData.
        if (age == null) age = UserData.getAge();
        if (gender == null) gender = UserData.getGender();

        // Only the placement ID, age, gender and format label are filled. The other slots are
        // null.
        return new LoadParams(
                null,
                responseParameters.getThirdPartyAdPlacementId(),
                null,
                null,
                null,
                age,
                gender,
                maxAdFormat != null ? maxAdFormat.getLabel() : null
        );
    }

}
