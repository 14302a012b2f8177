// Stand-in for the Unity Ads SDK: options of a show (none here).
package com.unity3d.ads;

public final class ShowConfiguration {
    public static final class Builder {
        public ShowConfiguration build() {
            return new ShowConfiguration();
        }
    }
}
