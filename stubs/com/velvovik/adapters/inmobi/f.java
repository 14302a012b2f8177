// Stand-in for the InMobi adapter's interstitial listener that BlueSeaAdLoader's InMobi case names
// (the InMobi adapter issue replaces it): its fields.
package com.velvovik.adapters.inmobi;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

public class f extends InterstitialAdEventListener {
    public com.velvovik.mediation.core.InterstitialCallback c;
    public com.velvovik.adapters.bluesea.BlueSeaAdLoader d;
}
