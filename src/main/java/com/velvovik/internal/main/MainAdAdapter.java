package com.velvovik.internal.main;

import com.velvovik.adapters.AdapterUtils;
import com.velvovik.adapters.solrivia.MainThreadTask;
import com.velvovik.adapters.ysonetwork.IntegrationChecker;

import android.app.Activity;
import android.content.Context;

import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.content.LoadQueue;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.MediationRequest;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.InitContext;
import com.velvovik.mediation.core.InterstitialCallback;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.mediation.core.LoaderWork;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.sdk.base.CASExecutors;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import unnamed.AdError2;
import unnamed.ConsentCallback;
import unnamed.ConsentFlowOptions;
import unnamed.ConsentRequest;

/**
 * The "Main" adapter of one CAS id: its initialization reads the mediation settings, and each of
 * its loads runs a mediation request over the networks' units. The settings ship with the app as
 * the raw resource cas_settings: MediationManager's members, plus "mrec_enabled" (1 reports MREC
 * as its own format), "load_cooldown_ms", "min_show_interval" (seconds between full-screen ads),
 * "validate_integration" (1 prints the integration report in the log, as debug mode does)
 * and "extras" (the consent settings: consentPlatform, privacyPolicyUrl).
 */
public final class MainAdAdapter extends MediationAdapter {
    public static final String SETTINGS_RESOURCE = "cas_settings";
    public static final String VERSION = "4.8.3";

    public final String casId;
    /** The load queue of each format ordinal, made on first use. */
    public final LoadQueue[] loadQueues = new LoadQueue[MediationConfig.FORMAT_COUNT];
    /** The initialization in progress or done; null before it started. */
    public volatile InitContext initializer;
    /** The mediation; null until the settings were read. */
    public volatile MediationManager manager;
    /** The app's activity context that initialized this CAS id. */
    public com.velvovik.internal.mediation.ActivityContext activityContext;
    /** The game's listeners waiting for the initialization result. */
    public java.util.ArrayList initListeners;
    /** Whether the settings ask for the integration report in the log ("validate_integration": 1). */
    public boolean validateIntegration;
    /** The initialization's error, null while none. */
    public String initError;
    /** The mediation request of each format ordinal, kept across loads: screen ads look for a ready ad in it. */
    public final MediationRequest[] requests = new MediationRequest[MediationConfig.FORMAT_COUNT];

    public MainAdAdapter(String casId) {
        this.casId = casId;
        getConfig$com_velvovik_sdk_android_release().adTag = casId;
        getConfig$com_velvovik_sdk_android_release().adapterType = 33;
    }

    @Override
    public String getAdapterVersion() {
        return VERSION;
    }

    @Override
    public String getSDKVersion() {
        return getAdapterVersion();
    }

    @Override
    public boolean isInitialized() {
        return manager != null;
    }

    @Override
    public void initAds(InitContext request) {
        initializer = request;
        if (casId.isEmpty()) {
            fail(request, "The CAS ID cannot be empty. You can use `BuildConfig.APPLICATION_ID` to set CAS ID for your application or `CAS.TEST_ID` to test integration.");
            return;
        }
        Context context = Logger2.appContext;
        int id = context == null ? 0 : com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d
                .getRawResourceId(context, SETTINGS_RESOURCE, context.getPackageName());
        if (id == 0) {
            fail(request, "Settings not found");
            return;
        }
        try (InputStream input = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = input.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, read);
            }
            JSONObject settings = new JSONObject(bytes.toString("UTF-8"));
            manager = new MediationManager(casId, settings);
            java.util.Arrays.fill(requests, null);
            SdkFlags.mrecEnabled = settings.optInt("mrec_enabled", 0) == 1;
            Logger2.setLimits(settings.optInt("load_cooldown_ms", 0), settings.optInt("min_show_interval", 0));
            validateIntegration = settings.optInt("validate_integration", 0) == 1;
            JSONObject extras = settings.optJSONObject("extras");
            if (extras != null) {
                Logger2.consentManager.readConfig(new Configuration(extras));
            }
        } catch (Exception e) {
            fail(request, "Invalid settings: " + e.getMessage());
            return;
        }
        initError = null;
        request.onInitSuccess();
        initNetworks();
        Activity activity = activityContext != null ? activityContext.getActivity() : null;
        if (activity != null && (validateIntegration || Logger2.isDebugMode())) {
            CASExecutors.runOnMain(new IntegrationChecker(activity));
        }
        startConsentFlow();
    }

    /** The initialization failed with code 10: the game hears the error (MainThreadTask 20). */
    private void fail(InitContext request, String error) {
        initError = error;
        request.reportError(new AdError2(10, error));
        CASExecutors.runOnMain(new MainThreadTask(this, 20));
    }

    /** Starts the initialization of each network that the settings' units name. */
    private void initNetworks() {
        for (AdUnitConfig unit : manager.config.units) {
            MediationAdapter adapter = (MediationAdapter) unit.network.resolveAdapter(true);
            if (adapter == null) continue;
            AdapterWrapper wrapper = adapter.getConfig$com_velvovik_sdk_android_release();
            if (wrapper.adapter == null) wrapper.adapter = unit;
            wrapper = wrapper.requestAd(casId, null);
            if (wrapper != null) wrapper.restartInit();
        }
    }

    /**
     * Runs the consent flow with the game's options, unless the game turned auto present off, then
     * hands the game the initialization result (MainThreadTask 20) with the consent status.
     */
    private void startConsentFlow() {
        ConsentFlowOptions options = Logger2.consentManager.flowOptions;
        if (options == null) {
            CASExecutors.runOnMain(new MainThreadTask(this, 20));
            return;
        }
        ConsentRequest consent = new ConsentRequest();
        consent.activity = options.activity != null ? options.activity
                : activityContext != null ? activityContext.getActivity() : null;
        consent.privacyPolicyUrl = options.policyUrl;
        consent.callback = new ConsentCallback() {
            @Override
            public void run() {
                if (options.result != null) options.result.onConsentFlowDismissed(status);
                new MainThreadTask(MainAdAdapter.this, 20).run();
            }
        };
        CASExecutors.runOnMain(() -> Logger2.consentManager.startConsentFlow(consent, options.forced, false));
    }

    @Override
    public AdLoadListener2 loadAd(BannerSource request) {
        return mediate((BaseAdLoader) request);
    }

    @Override
    public AdLoadListener2 loadAd(InterstitialCallback request) {
        return mediate((BaseAdLoader) request);
    }

    @Override
    public AdLoadListener2 loadAd(LoadCallback request) {
        return mediate((BaseAdLoader) request);
    }

    @Override
    public AdLoadListener2 loadAd(AdLoadRequest request) {
        return mediate((BaseAdLoader) request);
    }

    @Override
    public AdLoadListener2 loadAd(BaseAdLoader request) {
        return mediate(request);
    }

    /** The work that runs a mediation request for the loader. */
    private AdLoadListener2 mediate(BaseAdLoader request) {
        // The format's request lives on, so its bid units keep their bids for the next load.
        int ordinal = AdapterUtils.getFormatOrdinal(request.format);
        MediationRequest mediation = requests[ordinal];
        if (mediation == null) requests[ordinal] = mediation = manager.createRequest(request);
        return (LoaderWork) mediation::load;
    }
}
