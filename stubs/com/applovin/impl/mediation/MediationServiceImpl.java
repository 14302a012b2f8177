// Stand-in for AppLovin MAX's mediation service: it runs a custom network adapter as MAX does. It creates
// the adapter by class name, initializes it, loads and shows interstitial, rewarded, ad view and native ads
// through it, puts a loaded ad view or native ad (its assets in plain views) on the activity's screen, and logs
// (and keeps) what the adapter's listeners report.
package com.applovin.impl.mediation;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxNativeAdAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediationServiceImpl {
    private static final String TAG = "AppLovinMAX";

    private final AppLovinSdk sdk;
    public com.applovin.impl.g3 last;
    public final List<String> events = new CopyOnWriteArrayList<>();

    public MediationServiceImpl(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public MaxAdapter createAdapter(String className) throws ReflectiveOperationException {
        return (MaxAdapter) Class.forName(className).getConstructor(AppLovinSdk.class).newInstance(sdk);
    }

    public void initialize(MaxAdapter adapter, MaxAdapterParametersImpl parameters, Activity activity) {
        report("adapter " + adapter.getAdapterVersion() + " sdk " + adapter.getSdkVersion());
        adapter.initialize(parameters, activity, (status, message) -> report("init " + status + " " + message));
    }

    /**
     * Each call here hands the adapter a new Events listener that only logs and keeps what it
     * hears in events; this stub forwards nothing to an app's MaxAdListener, as MAX's own service
     * does with adapter callbacks.
     */
    public void loadInterstitial(MaxAdapter adapter, MaxAdapterParametersImpl parameters, Activity activity) {
        ((MaxInterstitialAdapter) adapter).loadInterstitialAd(parameters, activity, new Events(activity));
    }

    public void showInterstitial(MaxAdapter adapter, MaxAdapterParametersImpl parameters, Activity activity) {
        ((MaxInterstitialAdapter) adapter).showInterstitialAd(parameters, activity, new Events(activity));
    }

    public void loadRewarded(MaxAdapter adapter, MaxAdapterParametersImpl parameters, Activity activity) {
        ((MaxRewardedAdapter) adapter).loadRewardedAd(parameters, activity, new Events(activity));
    }

    public void showRewarded(MaxAdapter adapter, MaxAdapterParametersImpl parameters, Activity activity) {
        ((MaxRewardedAdapter) adapter).showRewardedAd(parameters, activity, new Events(activity));
    }

    public void loadAdView(MaxAdapter adapter, MaxAdapterParametersImpl parameters, MaxAdFormat format, Activity activity) {
        ((MaxAdViewAdapter) adapter).loadAdViewAd(parameters, format, activity, new Events(activity));
    }

    public void loadNative(MaxAdapter adapter, MaxAdapterParametersImpl parameters, Activity activity) {
        ((MaxNativeAdAdapter) adapter).loadNativeAd(parameters, activity, new Events(activity));
    }

    /** MAX's own internal steps that the project's shared dispatchers name; c keeps the last ad state. */
    public static void c(MediationServiceImpl service, com.applovin.impl.g3 state, java.util.Map parameters, java.util.Map extras, Activity activity) {
        service.last = state;
    }

    public static void d(MediationServiceImpl service, com.applovin.impl.g3 ad, Long elapsed, com.applovin.mediation.MaxAdListener listener) {
    }

    public static void f(MediationServiceImpl service, com.applovin.impl.x4 spec, h adapterWrapper, MaxAdapterParametersImpl parameters, com.applovin.impl.i5 callback, Activity activity) {
    }

    private void report(String event) {
        Log.i(TAG, event);
        events.add(event);
    }

    private final class Events implements MaxInterstitialAdapterListener, MaxRewardedAdapterListener, MaxAdViewAdapterListener, MaxNativeAdAdapterListener {
        private final Activity activity;

        Events(Activity activity) {
            this.activity = activity;
        }

        public void onInterstitialAdLoaded(Bundle extraInfo) { report("interstitial loaded " + extraInfo); }
        public void onInterstitialAdLoadFailed(MaxAdapterError error) { report("interstitial load failed " + error); }
        public void onInterstitialAdDisplayed() { report("interstitial displayed"); }
        public void onInterstitialAdDisplayFailed(MaxAdapterError error) { report("interstitial display failed " + error); }
        public void onInterstitialAdClicked() { report("interstitial clicked"); }
        public void onInterstitialAdHidden() { report("interstitial hidden"); }

        public void onRewardedAdLoaded(Bundle extraInfo) { report("rewarded loaded " + extraInfo); }
        public void onRewardedAdLoadFailed(MaxAdapterError error) { report("rewarded load failed " + error); }
        public void onRewardedAdDisplayed() { report("rewarded displayed"); }
        public void onRewardedAdDisplayFailed(MaxAdapterError error) { report("rewarded display failed " + error); }
        public void onRewardedAdClicked() { report("rewarded clicked"); }
        public void onRewardedAdHidden() { report("rewarded hidden"); }
        public void onUserRewarded(MaxReward reward) { report("rewarded reward " + reward); }

        public void onAdViewAdLoaded(View adView, Bundle extraInfo) {
            report("adview loaded " + extraInfo);
            // Here the loaded view goes straight onto the activity's content at full width, unless
            // it already has a parent; MAX instead places an adapter's ad view inside the app's
            // MaxAdView.
            if (activity != null && adView.getParent() == null) {
                activity.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        public void onAdViewAdLoadFailed(MaxAdapterError error) { report("adview load failed " + error); }
        public void onAdViewAdDisplayed() { report("adview displayed"); }
        public void onAdViewAdDisplayFailed(MaxAdapterError error) { report("adview display failed " + error); }
        public void onAdViewAdClicked() { report("adview clicked"); }
        public void onAdViewAdHidden() { report("adview hidden"); }

        /** MAX shows the native ad's title, body and call to action over its media view. */
        public void onNativeAdLoaded(MaxNativeAd ad, Bundle extraInfo) {
            report("native loaded \"" + ad.getTitle() + "\" " + extraInfo);
            // In this stub the assets go into a plain vertical layout of text lines, with the
            // media view 300 pixels high, added to the activity's content; MAX instead binds them
            // into the app's MaxNativeAdView.
            LinearLayout view = new LinearLayout(activity);
            view.setOrientation(LinearLayout.VERTICAL);
            for (String text : new String[]{ad.getTitle(), ad.getBody(), ad.getCallToAction()}) {
                TextView line = new TextView(activity);
                line.setText(text);
                view.addView(line);
            }
            if (ad.getMediaView() != null) view.addView(ad.getMediaView(), ViewGroup.LayoutParams.MATCH_PARENT, 300);
            activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        public void onNativeAdLoadFailed(MaxAdapterError error) { report("native load failed " + error); }
        public void onNativeAdDisplayed(Bundle extraInfo) { report("native displayed"); }
        public void onNativeAdClicked() { report("native clicked"); }
    }
}
