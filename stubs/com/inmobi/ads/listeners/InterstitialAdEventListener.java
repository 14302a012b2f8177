// Stand-in for the InMobi SDK's interstitial listener type.
package com.inmobi.ads.listeners;

public abstract class InterstitialAdEventListener {
}
