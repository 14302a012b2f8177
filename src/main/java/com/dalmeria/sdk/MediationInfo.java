package com.dalmeria.sdk;

/**
 * The mediation that loads the ad: its name, SDK version and adapter version.
 */
public final class MediationInfo {

    public final String name;
    public final String sdkVersion;
    public final String adapterVersion;

    public MediationInfo(String name, String sdkVersion, String adapterVersion) {
        this.name = name;
        this.sdkVersion = sdkVersion;
        this.adapterVersion = adapterVersion;
    }
}
