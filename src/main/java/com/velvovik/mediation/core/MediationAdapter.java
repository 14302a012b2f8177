package com.velvovik.mediation.core;

import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.mediation.LogTagProvider;

import java.lang.ref.WeakReference;

import unnamed.AdError2;
import unnamed.ConsentInfo;

/**
 * A network's adapter: it initializes the network's SDK and loads its ads. A format the adapter
 * does not override is reported to the request as not supported. Its config holds the network's
 * settings and init state.
 */
public abstract class MediationAdapter implements RtbAdapter, LogTagProvider {
    private final AdapterWrapper config = new AdapterWrapper();

    protected MediationAdapter() {
        config.adapterRef.value = new WeakReference<>(this);
    }

    public final AdapterWrapper getConfig$com_velvovik_sdk_android_release() {
        return config;
    }

    public abstract String getAdapterVersion();

    public abstract String getSDKVersion();

    /** The lowest SDK version the adapter works with; empty when it names none. */
    public String getMinSDKVersion() {
        return "";
    }

    /** The network's ad Activity, or null when it shows none. */
    public Class<?> getActivityClass() {
        return null;
    }

    /** The format flags (AdapterUtils.getFormatFlag) and bidding modes the adapter bids for. */
    public int supportBidding() {
        return 0;
    }

    /** The network is handed to another mediation (sourceId); the adapter passes on its init settings. */
    public void migrateToMediation(int sourceId) {
    }

    /** What initAds reports to: the adapter's config. */
    public final AdapterWrapper getInitRequest() {
        return config;
    }

    @Override
    public abstract boolean isInitialized();

    /** Starts the network's SDK; the adapter reports the outcome to request. */
    public abstract void initAds(InitContext request);

    @Override
    public void setNetwork(MediationNetwork network) {
        config.adapterType = network.networkId;
    }

    @Override
    public void onUserPrivacyChanged(ConsentInfo privacy) {
    }

    public AdLoadListener2 loadAd(BannerSource request) {
        return notSupported(request);
    }

    public AdLoadListener2 loadAd(InterstitialCallback request) {
        return notSupported(request);
    }

    public AdLoadListener2 loadAd(LoadCallback request) {
        return notSupported(request);
    }

    public AdLoadListener2 loadAd(AdLoadRequest request) {
        return notSupported(request);
    }

    /** Loads a native ad. */
    public AdLoadListener2 loadAd(BaseAdLoader request) {
        return notSupported(request);
    }

    /** Collects the network's bid signals for request, which gets them through onSignalsCollected. */
    public void collectSignals(BaseAdLoader request) {
        request.reportError(new AdError2(10, "Signals not supported by the adapter"));
    }

    @Override
    public AdLoadListener2 fetchAdBid(AdRequest2 request) {
        return notSupported(request);
    }

    @Override
    public boolean isClientRtbDisabled$com_velvovik_sdk_android_release() {
        return config.getParameterInt(0, "client_rtb_disabled") == 1;
    }

    private static AdLoadListener2 notSupported(AdRequestSource request) {
        ((BaseAdLoader) request).reportError(new AdError2(10, "Format not supported by the adapter"));
        return null;
    }

    @Override
    public String getLogTag() {
        return config.getLogTag();
    }
}
