package com.velvovik.mediation.core;

import com.velvovik.internal.bidding.source.DisplayBidder;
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
        config.adapterRef.target = new WeakReference<>(this);
    }

    public final AdapterWrapper getConfig$com_velvovik_sdk_android_release() {
        return config;
    }

    /** The config that initAds was given, as the adapters name it. */
    public final AdapterWrapper getInitRequest() {
        return config;
    }

    /** The value of a network SDK's static constant, such as its version; "" when it has none. */
    public final String getConstValue(Class<?> type, String name) {
        try {
            return String.valueOf(type.getField(name).get(null));
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    public abstract String getAdapterVersion();

    public abstract String getSDKVersion();

    /** Whether the network's SDK is ready; an adapter whose SDK cannot say follows its init result. */
    @Override
    public boolean isInitialized() {
        return config.initState == 2;
    }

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

    /**
     * A network that does not bid on the client is asked through the bid server its bid unit's
     * settings name ("endpoint"), with the signals the adapter collects.
     */
    @Override
    public AdLoadListener2 fetchAdBid(AdRequest2 request) {
        BaseAdLoader loader = (BaseAdLoader) request;
        Object endpoint = loader.adapter != null ? loader.adapter.getParameter("endpoint") : null;
        if (endpoint == null) return notSupported(request);
        config.setParameter(endpoint, "endpoint");
        DisplayBidder bid = new DisplayBidder(loader.adapter, loader, config);
        loader.setBidCallback(bid);
        loader.loadWithBid();
        // The loader holds its bid request weakly: the unit keeps the returned one while it runs.
        return bid;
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
