// Stand-in for the Unity Ads SDK: a load or show error.
package com.unity3d.ads;

public final class UnityAdsError {
    public enum Code { NOT_INITIALIZED, INVALID_ARGUMENT, NO_FILL, SHOW_ERROR }

    public final Code code;
    public final String message;

    public UnityAdsError(Code code, String message) {
        this.code = code;
        this.message = message;
    }
}
