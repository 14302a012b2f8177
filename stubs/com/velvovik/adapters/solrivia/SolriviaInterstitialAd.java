// Stand-in for the Solrivia adapter's interstitial (its file waits for the Solrivia adapter issue; delete this then): its ad.
package com.velvovik.adapters.solrivia;

import com.solrivia.mobile.interstitialads.InterstitialAdBase;

public class SolriviaInterstitialAd {
    public final InterstitialAdBase interstitialAd;

    public SolriviaInterstitialAd(InterstitialAdBase interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
}
