// Stand-in for Google Mobile Ads' mediation native-ad configuration, only named.
package com.google.android.gms.ads.mediation;

public class MediationNativeAdConfiguration {
}
