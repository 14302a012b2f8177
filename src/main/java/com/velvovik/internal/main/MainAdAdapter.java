package com.velvovik.internal.main;

import com.velvovik.adapters.AdapterUtils;

import android.content.Context;

import com.velvovik.internal.content.LoadQueue;
import com.velvovik.internal.content.nativead.BaseAdLoader;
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

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import unnamed.AdError2;

/**
 * The "Main" adapter of one CAS id: its initialization reads the mediation settings, and each of
 * its loads runs a mediation request over the networks' units. The settings ship with the app as
 * the raw resource cas_settings: MediationManager's members, plus "mrec_enabled" (1 reports MREC
 * as its own format), "load_cooldown_ms", "min_show_interval" (seconds between full-screen ads)
 * and "extras" (the consent settings: consentPlatform, privacyPolicyUrl).
 */
public final class MainAdAdapter extends MediationAdapter {
    public static final String SETTINGS_RESOURCE = "cas_settings";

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
    /** The initialization's error, null while none. */
    public String initError;
    /** The last mediation request of each format ordinal: screen ads look for a ready ad in it. */
    public final MediationRequest[] requests = new MediationRequest[MediationConfig.FORMAT_COUNT];

    public MainAdAdapter(String casId) {
        this.casId = casId;
        getConfig$com_velvovik_sdk_android_release().adTag = casId;
        getConfig$com_velvovik_sdk_android_release().adapterType = 33;
    }

    @Override
    public String getAdapterVersion() {
        return "4.8.3";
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
        Context context = Logger2.appContext;
        int id = context == null ? 0 : context.getResources()
                .getIdentifier(SETTINGS_RESOURCE, "raw", context.getPackageName());
        if (id == 0) {
            request.reportError(new AdError2(10, "Settings not found"));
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
            SdkFlags.mrecEnabled = settings.optInt("mrec_enabled", 0) == 1;
            Logger2.setLimits(settings.optInt("load_cooldown_ms", 0), settings.optInt("min_show_interval", 0));
            JSONObject extras = settings.optJSONObject("extras");
            if (extras != null) {
                Logger2.consentManager.readConfig(new Configuration(extras));
            }
        } catch (Exception e) {
            request.reportError(new AdError2(10, "Invalid settings: " + e.getMessage()));
            return;
        }
        request.onInitSuccess();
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
        MediationRequest mediation = manager.createRequest(request);
        requests[AdapterUtils.getFormatOrdinal(request.format)] = mediation;
        return (LoaderWork) mediation::load;
    }
}
