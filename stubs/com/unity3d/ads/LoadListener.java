// Stand-in for the Unity Ads SDK: gets the loaded ad, or null and the error.
package com.unity3d.ads;

public interface LoadListener {
    void onAdLoaded(Object ad, UnityAdsError error);
}
